package helpers;

/** Finishes a model's toString text. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends the last value and the closing character, then returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
