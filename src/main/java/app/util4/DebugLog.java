package app.util4;

import android.util.Log;

/** Debug output to the log under the tag "WoodenLetter". */
public final class DebugLog {
    public static final String TAG = "WoodenLetter";

    private DebugLog() {
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
