package fjord;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class FjordGuard {
    private FjordGuard() {
    }

    public static int level() {
        return 0;
    }
}
