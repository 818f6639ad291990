package oa;

import kotlin.Result;

/**
 * Failure of a boxed coroutine result.
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
