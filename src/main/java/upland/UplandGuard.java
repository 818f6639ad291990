package upland;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class UplandGuard {
    private UplandGuard() {
    }

    public static int level() {
        return 0;
    }
}
