package parsing;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class ParseHelper {
    private ParseHelper() {
    }

    public static String getText(String text) {
        return text;
    }

    public static Object instance() {
        return 0;
    }
}
