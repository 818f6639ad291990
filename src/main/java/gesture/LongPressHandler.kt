package gesture

import android.view.View

/** Told of a long press on a view; true when it was handled. */
fun interface LongPressHandler {
    fun onLongPress(view: View): Boolean
}
