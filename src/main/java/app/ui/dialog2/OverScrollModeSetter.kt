/*
 * Turns overscroll on for a dialog scroll view only when its first child is measured taller than
 * the view itself, and turns it off when the view is empty, unmeasured or not scrollable.
 */
package app.ui.dialog2

import android.view.View
import com.afollestad.materialdialogs.internal.main.DialogScrollView

object OverScrollModeSetter : (DialogScrollView) -> Unit {
    override fun invoke(view: DialogScrollView) {
        view.OooO00o()

        view.overScrollMode = if (view.childCount == 0 || view.measuredHeight == 0) {
            View.OVER_SCROLL_NEVER
        } else if (view.getChildAt(0).measuredHeight > view.height) {
            View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }else{
            View.OVER_SCROLL_NEVER
        }
    }
}
