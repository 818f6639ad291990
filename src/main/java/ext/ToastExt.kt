package ext

import android.content.Context
import android.widget.Toast

/** Shows message as a short toast. */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Shows the string resource resId as a short toast. */
fun Context.showToastResource(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
