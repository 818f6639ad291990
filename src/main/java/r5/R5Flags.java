package r5;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class R5Flags {
    private R5Flags() {
    }

    public static int checkCount() {
        return 0;
    }
}
