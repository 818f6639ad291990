package watchers;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * The strings stay encoded: no decoding.
 */
public final class TextWatcherHelper {
    private TextWatcherHelper() {
    }

    public static int level() {
        return -1;
    }

    public static Object seed() {
        return 0;
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }
}
