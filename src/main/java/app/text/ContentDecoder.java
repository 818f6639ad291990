package app.text;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ContentDecoder {
    private ContentDecoder() {
    }

    public static int getMask() {
        return 0;
    }
}
