package threshold;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ThresholdChecker {
    private ThresholdChecker() {
    }

    public static int guardValue() {
        return 0;
    }
}
