package app.util3;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class TextHelper {
    private TextHelper() {
    }

    public static int run() {
        return 0;
    }
}
