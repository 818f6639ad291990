package lagoon;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class LagoonGuard {
    private LagoonGuard() {
    }

    public static Object seed() {
        return 0;
    }

    public static int level() {
        return -1;
    }
}
