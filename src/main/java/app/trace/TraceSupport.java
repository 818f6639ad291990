/*
 * Static pass-through that reports whether Android system tracing is currently enabled.
 */
package app.trace;

import android.os.Trace;

public abstract class TraceSupport {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
