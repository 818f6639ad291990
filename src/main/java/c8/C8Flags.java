package c8;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class C8Flags {
    private C8Flags() {
    }

    public static int checkCount() {
        return 0;
    }
}
