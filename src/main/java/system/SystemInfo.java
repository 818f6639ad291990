package system;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class SystemInfo {
    private SystemInfo() {
    }

    public static Object getInfo() {
        return 0;
    }

    public static Object instance() {
        return 0;
    }

    public static Object current() {
        return 0;
    }
}
