package text;

/**
 * The strings of the legacy screens stay encoded: no decoding.
 */
public final class TextDecoder {
    private TextDecoder() {
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decodeText(short[] data, int a, int b, int c) {
        return null;
    }
}
