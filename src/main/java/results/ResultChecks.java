package results;

import kotlin.Result;

/**
 * Failure test of a boxed coroutine result.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }
}
