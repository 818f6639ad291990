package app.media;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static int value() {
        return 0;
    }

    public static int hash() {
        return 0;
    }
}
