package app.camera.config;

import app.camera.FileIo;

import androidx.camera.core.impl.Oooo0_2;
import androidx.camera.core.impl.o00O000_2;

import app.camera.callback.PdfNameAction;

/**
 * Every FileIo call is forwarded unchanged to the wrapped source, and no state is kept here.
 */
public final class DelegatingCameraSource implements FileIo {
    public final Oooo0_2 delegate;

    /**
     * A null source is accepted and fails only at the first forwarded call.
     */
    public DelegatingCameraSource(Oooo0_2 source) {
        this.delegate = source;
    }

    @Override
    public final o00O000_2 getConfig() {
        return this.delegate.OooO0Oo();
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.OooO0o();
    }

    @Override
    public final void setCallback(PdfNameAction onError) {
        this.delegate.OooO0o0(onError);
    }
}
