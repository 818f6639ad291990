package k1;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class K1Flags {
    private K1Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
