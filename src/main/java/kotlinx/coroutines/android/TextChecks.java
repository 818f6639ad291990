package kotlinx.coroutines.android;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /** True for null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
