package accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

/** Custom accessibility actions of a view (ViewCompat's action list). */
object AccessibilityHelper {
    /** Adds an action with the label that runs the block; returns the action's id. */
    @JvmStatic
    fun addAction(view: View, label: CharSequence, action: () -> Any?): Int =
        ViewCompat.addAccessibilityAction(view, label) { _, _ ->
            action()
            true
        }

    /** Adds an action with the label that runs the command; returns the action's id. */
    @JvmStatic
    fun addNode(view: View, label: CharSequence, command: AccessibilityViewCommand): Int =
        ViewCompat.addAccessibilityAction(view, label, command)

    @JvmStatic
    fun removeNode(actionId: Int, view: View) = ViewCompat.removeAccessibilityAction(view, actionId)

    /** Tells an active screen reader that the view's content changed. */
    @JvmStatic
    fun resetNode(changeType: Int, view: View) {
        val manager = view.context.getSystemService(AccessibilityManager::class.java)
        if (manager != null && manager.isEnabled && view.isAttachedToWindow) {
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).also {
                it.contentChangeTypes = changeType
                view.sendAccessibilityEventUnchecked(it)
            }
        }
    }
}
