package t8;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class T8Flags {
    private T8Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
