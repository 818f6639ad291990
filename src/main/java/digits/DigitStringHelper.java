package digits;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class DigitStringHelper {
    private DigitStringHelper() {
    }

    public static String parseDigits(String text) {
        return text;
    }

    public static int checkFlag() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static Object digitValue() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static Object mask() {
        return 0;
    }

    public static Object salt() {
        return 0;
    }
}
