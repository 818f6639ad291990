@file:JvmName("Toasts")

package common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows the message as a short toast. Toasts must be shown on the main thread, so a call from
 * another thread is posted to the main looper.
 */
fun Context.showToastMessage(message: CharSequence?) {
    if (message == null) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }
}

@JvmName("showToastMessageIn")
fun showToastMessage(context: Context, message: CharSequence?) = context.showToastMessage(message)
