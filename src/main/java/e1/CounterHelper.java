package e1;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CounterHelper {
    private CounterHelper() {
    }

    public static int checkValue() {
        return 0;
    }
}
