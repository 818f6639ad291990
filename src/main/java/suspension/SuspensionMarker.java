/*
 * Returns the one shared COROUTINE_SUSPENDED object, so results are compared to it by identity.
 */
package suspension;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine "suspended" marker.
 */
public final class SuspensionMarker {
    private SuspensionMarker() {
    }

    public static Object suspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
