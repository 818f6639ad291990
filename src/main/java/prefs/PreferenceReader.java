package prefs;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class PreferenceReader {
    private PreferenceReader() {
    }

    public static int level() {
        return 1;
    }

    public static Object getKeyObject() {
        return 0;
    }

    public static int guardValue() {
        return 1;
    }

    public static Object token() {
        return 0;
    }
}
