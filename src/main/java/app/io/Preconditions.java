package app.io;


/**
 * Static guards that throw IllegalArgumentException or NullPointerException with a message when a
 * check fails, and return quietly otherwise.
 */
public abstract class Preconditions {

    /**
     * The message comes before the condition.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object value) {
        checkNotNull(value, "Argument must not be null");
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
