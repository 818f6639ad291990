package themes;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static Object seed() {
        return 0;
    }

    public static Object themeValue() {
        return 0;
    }

    public static Object token() {
        return 0;
    }
}
