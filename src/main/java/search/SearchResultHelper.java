package search;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * The sign-in and payment calls are stand-ins (those services are not rebuilt): they send nothing.
 */
public final class SearchResultHelper {
    private SearchResultHelper() {
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }

    public static void attachCallbacks(Object session, Object params) {
    }

    public static void send(Object api, Object request) {
    }

    public static int getSearchFlag() {
        return 1;
    }

    public static int level() {
        return 0;
    }

    public static Object token() {
        return 0;
    }

    public static Object resultValue() {
        return 0;
    }
}
