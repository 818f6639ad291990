/*
 * Auto-focus callback that ignores the result and the camera and only writes a debug log line.
 */
package camera;

import android.hardware.Camera;
import android.util.Log;

public final class AutoFocusHandler implements Camera.AutoFocusCallback {
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        Log.d("OooO00o", "Got auto-focus callback, but no handler for it");
    }
}
