package app.io;

import android.os.SystemClock;

/**
 * Measures time since a SystemClock.elapsedRealtimeNanos reading, in milliseconds.
 */
public abstract class TimeUtils {
    public static final int NO_FLAGS = 0;
    public static final double NANOS_TO_MILLIS = (1.0d / Math.pow(10.0d, (double) 6));

    /**
     * E.g. a start 2,500,000 ns ago gives 2.5.
     */
    public static double elapsedMillis(long startNanos) {
        return ((double) (SystemClock.elapsedRealtimeNanos() - startNanos)) * NANOS_TO_MILLIS;
    }
}
