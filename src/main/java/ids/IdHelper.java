package ids;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class IdHelper {
    private IdHelper() {
    }

    public static int level() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static Object idValue() {
        return 0;
    }
}
