package o0O0o0o;

/** String tests. */
public final class BlankChecks {
    private BlankChecks() {
    }

    /** True for null or text of only whitespace. */
    public static boolean Ooooo0o(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The text without the trailing characters c. */
    public static String o0Oo0oo(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) end--;
        return text.substring(0, end);
    }
}
