package app.fragment

import android.content.Context
import android.widget.Toast

/** Short toasts; a null message shows nothing, an error shows its message or its class name. */
object ToastUtil {
    fun show(context: Context, message: CharSequence?) {
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(context: Context, message: CharSequence?) = show(context, message)

    fun showError(context: Context, error: Throwable) = show(context, error.message ?: error.toString())
}
