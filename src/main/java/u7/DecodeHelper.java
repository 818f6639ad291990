package u7;

/**
 * The strings of the legacy screens stay encoded: no decoding.
 */
public final class DecodeHelper {
    private DecodeHelper() {
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }
}
