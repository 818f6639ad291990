package flags;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class FlagChecker {
    private FlagChecker() {
    }

    public static int getCheckFlag() {
        return 0;
    }
}
