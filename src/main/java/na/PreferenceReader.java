package na;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class PreferenceReader {
    private PreferenceReader() {
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decodeChars(short[] data, int a, int b, int c) {
        return null;
    }

    public static Object key() {
        return 0;
    }
}
