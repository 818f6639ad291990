package app.io;

import app.log.IndexedAction;

public abstract class Preconditions {
    public static final IndexedAction TYPE_ONE = new IndexedAction(2);
    public static final IndexedAction TYPE_TWO = new IndexedAction(3);

    /**
     * The message argument is evaluated even when the check passes.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object value) {
        // Uses a fixed default message.
        checkNotNull(value, "Argument must not be null");
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
