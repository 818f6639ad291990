package okhttp3.internal.connection;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class _0000O000000oo000O0o {
    private _0000O000000oo000O0o() {
    }

    /** Returns the text as given. */
    public static String _0O0oo0oO(String text) {
        return text;
    }
}
