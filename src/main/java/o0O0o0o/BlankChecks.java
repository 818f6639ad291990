package o0O0o0o;

/** Blank and trailing-character checks of strings. */
public final class BlankChecks {
    private BlankChecks() {
    }

    /** True for null or text of only whitespace. */
    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The text without the trailing characters c. */
    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) end--;
        return text.substring(0, end);
    }
}
