package flags;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class FlagSource {
    private FlagSource() {
    }

    public static int getValue() {
        return 1;
    }

    public static Object token() {
        return 0;
    }
}
