package coroutinevalues;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine constants for the account screens' hand-written continuations. */
public final class CoroutineValues {
    private CoroutineValues() {
    }

    /** The marker that a suspend function returns when it suspends. */
    public static Object coroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
