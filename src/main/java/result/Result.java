package result;

/**
 * Success test of a boxed coroutine result.
 */
public final class Result {
    private Result() {
    }

    public static boolean isSuccess(Object result) {
        return !(result instanceof kotlin.Result.Failure);
    }
}
