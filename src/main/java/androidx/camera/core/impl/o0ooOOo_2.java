package androidx.camera.core.impl;

import app.log.PipelineConfigKey;
import app.capture.SurfaceSpec;
import auth.ApiCallbackHandler;

public final class o0ooOOo_2 {
    /**
     * The only mutable field; it stays null until set after construction, unlike the three final
     * fields.
     */
    public oo000o_2 OooO00o = null;
    public final PipelineConfigKey OooO0O0;
    public final ApiCallbackHandler OooO0OO;
    public final SurfaceSpec OooO0Oo;

    public o0ooOOo_2(PipelineConfigKey config, ApiCallbackHandler cameraConfig, SurfaceSpec surfaceSpec) {
        this.OooO0O0 = config;
        this.OooO0OO = cameraConfig;
        this.OooO0Oo = surfaceSpec;
    }
}
