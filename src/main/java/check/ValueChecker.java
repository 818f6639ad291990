package check;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ValueChecker {
    private ValueChecker() {
    }

    public static int checkValue() {
        return 0;
    }
}
