package common

import android.content.Context
import android.widget.Toast

/** Short toasts; a null message shows nothing. */
object ToastUtils {
    @JvmStatic
    fun showToastMessage(context: Context, message: CharSequence?) {
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
