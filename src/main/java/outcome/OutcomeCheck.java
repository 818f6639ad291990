package outcome;

import kotlin.Result;

/**
 * Failure test of a boxed coroutine result.
 */
public final class OutcomeCheck {
    private OutcomeCheck() {
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }
}
