package v5;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * checkNotNull is a Kotlin-style null check.
 */
public final class TextSetter {
    private TextSetter() {
    }

    /** Throws when value is null, like a Kotlin null check; name is the (hidden) expression. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static String stringValue(String text) {
        return text;
    }
}
