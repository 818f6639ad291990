package app.ui6

import android.content.Context
import android.os.Handler
import android.os.Looper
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

    /** A call from a worker thread (such as the OCR error callback) shows its toast on the main thread. */
    @JvmStatic
    fun showLongToast(context: Context, message: CharSequence?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showLongToast(context, message) }
            return
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** Shows the error's message, or its class name when it has none. */
    @JvmStatic
    fun showErrorToast(context: Context, error: Throwable) {
        showLongToast(context, error.message ?: error.toString())
    }
}
