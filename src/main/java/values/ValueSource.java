package values;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class ValueSource {
    private ValueSource() {
    }

    public static int guardValue() {
        return 1;
    }

    public static Object seedObject() {
        return 0;
    }

    public static String text(String text) {
        return text;
    }

    public static Object token() {
        return 0;
    }
}
