package app.chart;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static int depth() {
        return 0;
    }
}
