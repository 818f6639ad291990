/*
 * Thin wrappers over android.util.Log: d logs at debug level, and warn logs at warning level,
 * optionally with the error's stack trace.
 */
package camerautil;

import android.util.Log;

/** Log lines of the camera code. */
public final class CameraLog {
    private CameraLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
