package reef;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class ReefMarker {
    private ReefMarker() {
    }

    public static Object seed() {
        return 0;
    }

    public static String text(String text) {
        return text;
    }

    public static Object token() {
        return 0;
    }
}
