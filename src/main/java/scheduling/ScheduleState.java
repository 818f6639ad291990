package scheduling;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ScheduleState {
    private ScheduleState() {
    }

    public static int pending() {
        return 0;
    }
}
