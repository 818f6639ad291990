package v6;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class V6Flags {
    private V6Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
