package app.codec;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static int state() {
        return 0;
    }

    public static int status() {
        return -1;
    }
}
