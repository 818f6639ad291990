/*
 * Gives Java callers the value a suspending function returns when it suspends instead of
 * finishing.
 */
package q9;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine "suspended" marker.
 */
public final class CoroutineSuspend {
    private CoroutineSuspend() {
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
