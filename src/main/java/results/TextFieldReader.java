package results;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class TextFieldReader {
    private TextFieldReader() {
    }

    public static Object read() {
        return 0;
    }

    public static int flag() {
        return 0;
    }

    public static Object startSeed() {
        return 0;
    }
}
