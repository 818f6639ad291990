package strings;

/**
 * Decoder of the obfuscated code's encoded strings. The strings stay encoded: it decodes nothing
 * and returns null.
 */
public final class StringDecoderD {
    private StringDecoderD() {
    }

    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }
}
