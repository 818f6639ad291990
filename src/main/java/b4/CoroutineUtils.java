package b4;

import kotlin.Result;

/** Coroutine result helpers for the account screens' hand-written continuations. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * The value that a finished suspend call handed back: a boxed kotlin.Result is opened to its raw
     * value (the result, or its failure); any other value is returned as it is.
     */
    public static Object unbox(Object result) {
        if (!(result instanceof Result)) {
            return result;
        }
        try {
            return Result.class.getMethod("unbox-impl").invoke(result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
