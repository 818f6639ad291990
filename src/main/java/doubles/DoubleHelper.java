package doubles;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 * The screens' strings stay encoded: the decode members decode nothing and return null.
 */
public final class DoubleHelper {
    private DoubleHelper() {
    }

    public static String parseFloatValue(String text) {
        return text;
    }

    public static int level() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static Object getKeyObject() {
        return 0;
    }

    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }
}
