package markers;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class MarkerGate {
    private MarkerGate() {
    }

    public static int level() {
        return -1;
    }

    public static int markerLevel() {
        return 1;
    }
}
