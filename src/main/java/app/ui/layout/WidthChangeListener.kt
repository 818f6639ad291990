/*
 * A global layout listener that calls back whenever the view's measured width changes to a new
 * positive value, and removes itself at the first layout pass that reports the same width as last
 * time.
 */
package app.ui.layout

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class WidthChangeListener(
    private val view: ViewGroup,
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastWidth: Int? = null

    override fun onGlobalLayout() {
        // 检查宽度是否稳定
        if (lastWidth != null && lastWidth == view.measuredWidth) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }

        // 记录当前稳定宽度
        if (view.measuredWidth > 0 && view.measuredHeight > 0 &&
            (lastWidth == null || lastWidth != view.measuredWidth)
        ) {
            lastWidth = view.measuredWidth
            callback(view)
        }
    }
}
