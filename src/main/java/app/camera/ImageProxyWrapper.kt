package app.camera

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Wraps a delegate together with the state its users share: a lock, a count of references
 * handed out, a close listener and the view that takes input.
 */
class ImageProxyWrapper {
    @JvmField
    val lock = Any()
    @JvmField
    var delegate: Any? = null
    @JvmField
    var refCount = 0
    @JvmField
    var closeListener: Any? = null
    /** The input view, a View. */
    @JvmField
    var surface: Any? = null

    /** Hides the soft keyboard from the input view and takes the focus off it. */
    fun hideKeypad() {
        val view = surface as View
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
