package b9;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GuardChecker {
    private GuardChecker() {
    }

    public static int getGuardValue() {
        return 0;
    }
}
