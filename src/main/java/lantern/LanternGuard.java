package lantern;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class LanternGuard {
    private LanternGuard() {
    }

    public static int level() {
        return 1;
    }

    public static int value() {
        return -1;
    }
}
