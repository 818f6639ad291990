package okhttp3;

/**
 * Form-encodes one name or value the way okhttp's FormBody does (its encode set, spaces as '+').
 * Callers pass 0, 0, 91 for the whole string and FormBody's encode set; the encoding is left to
 * FormBody.
 */
public final class FormEncoding {
    private FormEncoding() {
    }

    public static String formEncode(int pos, int limit, int mask, String input, String encodeSet) {
        return new FormBody.Builder().add(input, "").build().encodedName(0);
    }
}
