package toast

import android.content.Context
import android.widget.Toast

/**
 * Short toasts from a string resource or a message. A null message shows nothing.
 */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, message: CharSequence?) {
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int) = show(context, resId)

    @JvmStatic
    fun showToast(context: Context, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showToastResource(context: Context, resId: Int) = show(context, resId)
}
