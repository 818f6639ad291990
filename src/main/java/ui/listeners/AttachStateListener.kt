/*
 * While a view is attached, keeps a global layout listener registered on its tree observer for
 * kinds 2 and 3, adding it on attach and removing it on detach, and any other kind ignores both
 * events.
 */
package ui.listeners

import android.view.View
import com.Belnofen.WoodenLetter.daily.GlobalLayoutDispatcher
import com.otaliastudios.zoom.OooOo_2

/**
 * Shared attach-state listener; [kind] selects how [target] reacts to attach and detach.
 */
class AttachStateListener(
    val kind: Int,
    val target: Any
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // Kind 2 registers target itself, and kind 3 registers the object read from its
            // layoutListener property.
            2 -> {
                val popupCallback = target as GlobalLayoutDispatcher
                view.viewTreeObserver.addOnGlobalLayoutListener(popupCallback)
            }
            3 -> {
                val popupCallback: OooOo_2 = target as OooOo_2
                view.viewTreeObserver.addOnGlobalLayoutListener(popupCallback.layoutListener)
            }
        }
    }

    /**
     * Removing the same object that attach added keeps repeated attach and detach cycles from
     * stacking listeners, and for kind 3 this needs layoutListener to return the same object each
     * time.
     */
    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            2 -> {
                (target as GlobalLayoutDispatcher).let { popupCallback ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(popupCallback)
                    return
                }
            }
            3 -> {
                (target as OooOo_2).let { matrixWrapper ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(matrixWrapper.layoutListener)
                    return
                }
            }
        }
    }
}
