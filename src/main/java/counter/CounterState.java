package counter;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CounterState {
    private CounterState() {
    }

    public static int getCount() {
        return 0;
    }

    public static int count() {
        return 0;
    }
}
