package u6;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * The strings stay encoded: no decoding.
 */
public final class ListItemHelper {
    private ListItemHelper() {
    }

    public static int checkFlag() {
        return 1;
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decodeChars(short[] data, int a, int b, int c) {
        return null;
    }
}
