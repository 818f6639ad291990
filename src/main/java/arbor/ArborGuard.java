package arbor;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ArborGuard {
    private ArborGuard() {
    }

    public static int level() {
        return 0;
    }
}
