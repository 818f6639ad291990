package yields;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class YieldCounter {
    private YieldCounter() {
    }

    public static int value() {
        return 0;
    }
}
