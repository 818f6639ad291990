/*
 * Both methods return the same Kotlin COROUTINE_SUSPENDED object, which a suspend function returns
 * while it has not finished yet.
 */
package suspension;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine "suspended" marker.
 */
public final class SuspendMarker {
    private SuspendMarker() {
    }

    public static Object suspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object check() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
