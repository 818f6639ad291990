package textutils;

/** Text tests. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True for null or text of only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
