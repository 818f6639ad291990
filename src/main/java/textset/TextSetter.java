package textset;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * checkNotNull is a Kotlin-style null check; the strings stay encoded (no decoding).
 */
public final class TextSetter {
    private TextSetter() {
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }

    /** Throws when value is null, like a Kotlin null check; name is the (hidden) expression. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
}
