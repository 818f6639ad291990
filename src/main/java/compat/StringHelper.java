package compat;

/** Key and record text of the income tax form. */
public final class StringHelper {
    private StringHelper() {
    }

    /** The key of the indexed field, e.g. ("rate", 2) gives "rate2". */
    public static String indexedKey(int index, String name) {
        return name + index;
    }

    /** A builder that starts with the text and the separator. */
    public static StringBuilder newBuilder(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    /** Appends the parts to the builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
