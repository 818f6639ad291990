package textutil;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static int getCode() {
        return 1;
    }

    /** Throws a NullPointerException naming [name] when [value] is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
