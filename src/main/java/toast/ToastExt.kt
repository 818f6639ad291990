package toast

import android.content.Context
import android.widget.Toast

/** Shows the string resource resId as a short toast. */
@JvmName("showToastResourceOn")
fun Context.showToastResource(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun showToastResource(context: Context, resId: Int) = context.showToastResource(resId)
