package d9;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class D9Flags {
    private D9Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
