package insets

import android.view.View
import android.view.ViewGroup

/** Entry effects of a page's views. */
object ViewInsetsHelper {
    /** Fades [view] and each of its descendants in from transparent over 200 ms. */
    @JvmStatic
    fun fadeViewRecursively(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).start()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) fadeViewRecursively(view.getChildAt(i))
        }
    }
}
