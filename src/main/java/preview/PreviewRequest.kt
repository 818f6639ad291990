package preview

import android.util.Size
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A camera preview's request for a surface of the given resolution; completer is told when the
 * surface is no longer needed.
 */
class PreviewRequest(val resolution: Size, val completer: CallbackToFutureAdapter.Completer<Void?>) {
    /** Tells the camera that no surface will come; true when it had not been answered yet. */
    fun willNotProvideSurface(): Boolean =
        completer.setException(IllegalStateException("No surface will be provided"))
}
