package n5;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class N5Flags {
    private N5Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
