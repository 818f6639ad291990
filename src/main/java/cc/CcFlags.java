package cc;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CcFlags {
    private CcFlags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
