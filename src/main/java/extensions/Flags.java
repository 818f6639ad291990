package extensions;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class Flags {
    private Flags() {
    }

    public static int getValue() {
        return 0;
    }
}
