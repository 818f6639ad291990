package kotlinx.coroutines.android;

/**
 * Text check of the account screen listener. Hides and decodes nothing.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /** True for null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
