package states;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class StateGate {
    private StateGate() {
    }

    public static int level() {
        return -1;
    }
}
