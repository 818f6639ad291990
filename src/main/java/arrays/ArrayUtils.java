package arrays;

import kotlin.jvm.functions.Function1;

/** Null checks and array iteration of the account and timer screens. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    /** Calls the action with each item in order. */
    public static void forEachItem(Object[] items, Function1<Object, ?> action) {
        for (Object item : items) {
            action.invoke(item);
        }
    }
}
