package timers;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class TimerHelper {
    private TimerHelper() {
    }

    public static int getDelayFlag() {
        return 1;
    }

    public static int probe() {
        return 0;
    }

    public static int getTimerState() {
        return -1;
    }
}
