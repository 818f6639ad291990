package text;

/**
 * Text of input fields as trimmed strings.
 */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    /** The text trimmed; "" for null. */
    public static String normalize(CharSequence text) {
        return text == null ? "" : text.toString().trim();
    }

    public static String asString(CharSequence text) {
        return String.valueOf(text);
    }
}
