package viewcompat

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * What a view's tag keeps for the unhandled-key dispatch before API 28: the views with listeners,
 * the view that took each key code on key down, and the last event seen, so that an event reaching
 * the view twice is handled once.
 */
class UnhandledKeyState {
    @JvmField
    var viewsWithListeners: WeakHashMap<View, Boolean>? = null

    @JvmField
    var viewsForKeyEventCache: SparseArray<WeakReference<View?>?>? = null

    @JvmField
    var lastDispatchedKeyEvent: WeakReference<KeyEvent?>? = null

    companion object {
        /** The views that registered an unhandled-key listener. */
        @JvmField
        val keyListeners = ArrayList<WeakReference<View>>()
    }
}
