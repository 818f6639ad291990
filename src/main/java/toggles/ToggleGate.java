package toggles;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class ToggleGate {
    private ToggleGate() {
    }

    public static int level() {
        return 0;
    }

    public static int toggleLevel() {
        return -1;
    }
}
