package tidal;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * The strings stay encoded: no decoding.
 */
public final class TidalDecoder {
    private TidalDecoder() {
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }

    public static Object seed() {
        return 0;
    }
}
