package wrappers;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class W4Helper {
    private W4Helper() {
    }

    public static int wrapperLevel() {
        return 0;
    }
}
