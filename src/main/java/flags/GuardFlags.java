package flags;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GuardFlags {
    private GuardFlags() {
    }

    public static int flagLevel() {
        return 0;
    }
}
