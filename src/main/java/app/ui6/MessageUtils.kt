package app.ui6

import android.content.Context
import android.widget.Toast

/** Short and long toasts. */
object MessageUtils {
    @JvmStatic
    fun showShortToast(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showShortToastRes(context: Context, messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLongToast(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** Shows the error's message, or its class name when it has none. */
    @JvmStatic
    fun showErrorToast(context: Context, error: Throwable) {
        showLongToast(context, error.message ?: error.toString())
    }
}
