package session;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class SessionHelper {
    private SessionHelper() {
    }

    public static Object seed() {
        return 0;
    }

    public static Object token() {
        return 0;
    }

    public static int getSessionFlag() {
        return 0;
    }

    public static Object keySeed() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static Object getSessionId() {
        return 0;
    }
}
