package texts;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * requireValue is a Kotlin-style null check; httpClient is the HTTP client of the login calls.
 */
public final class TextSetter {
    private TextSetter() {
    }

    public static int level() {
        return 0;
    }

    public static okhttp3.a0_2 httpClient() {
        return new okhttp3.a0_2();
    }

    /** Throws when value is null, like a Kotlin null check; name is the (hidden) expression. */
    public static void requireValue(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
}
