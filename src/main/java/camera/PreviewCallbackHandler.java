package camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * Frame callback that only logs. On SDK 3 and below, it clears itself on the first frame, so it
 * runs once.
 */
public final class PreviewCallbackHandler implements Camera.PreviewCallback {

    public final boolean sdkAboveThree;

    public PreviewCallbackHandler(CameraConfig config, boolean sdkAboveThree) {
        this.sdkAboveThree = sdkAboveThree;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        if (!sdkAboveThree) {
            camera.setPreviewCallback(null);
        }
        Log.d("OooO", "Got preview callback, but no handler for it");
    }
}
