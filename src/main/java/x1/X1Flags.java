package x1;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class X1Flags {
    private X1Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
