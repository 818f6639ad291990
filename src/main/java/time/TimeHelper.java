package time;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class TimeHelper {
    private TimeHelper() {
    }

    public static int state() {
        return 0;
    }
}
