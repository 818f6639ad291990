package errors;

import kotlin.Result;

/** Failure of a coroutine result (the raw value of a kotlin.Result). */
public final class ResultErrors {
    private ResultErrors() {
    }

    /** The exception of a failed coroutine result, or null when it succeeded. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
