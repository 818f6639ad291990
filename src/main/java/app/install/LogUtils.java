package app.install;

import app.util4.DebugLog;

/** Debug output; see {@link DebugLog}. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(Object message) {
        DebugLog.log(message);
    }
}
