package w8;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class W8Flags {
    private W8Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
