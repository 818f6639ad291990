package viewcompat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Window insets in the form that an InsetsApplyListener is handed. */
class WindowInsetsWrapper(@JvmField val impl: WindowInsetsCompat)

/** Applies window insets to a view; set on a view as its OnApplyWindowInsetsListener. */
interface InsetsApplyListener : OnApplyWindowInsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        onApplyInsets(v, WindowInsetsWrapper(insets)).impl
}
