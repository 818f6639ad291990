package counts;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CountGuard {
    private CountGuard() {
    }

    public static int guardValue() {
        return 0;
    }
}
