package y4;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CounterHolder {
    private CounterHolder() {
    }

    public static int checkCount() {
        return 0;
    }
}
