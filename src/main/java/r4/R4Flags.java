package r4;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class R4Flags {
    private R4Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
