package permissions;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine contexts of the legacy account screens: work on the main thread for view clicks,
 * background work on the IO pool.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static CoroutineContext dispatcher() {
        return Dispatchers.getMain();
    }

    public static CoroutineContext backgroundContext() {
        return Dispatchers.getIO();
    }

    public static CoroutineContext requestScope() {
        return Dispatchers.getIO();
    }
}
