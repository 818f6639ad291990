package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The window insets that reach a view. */
object ViewInsets {
    /** The insets of the view's window, or null while the view is not attached. */
    @JvmStatic
    fun getRootInsets(view: View): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)
}
