package extensions

import android.content.Context
import android.view.View
import android.widget.Toast

/** Shows the string resource resId as a short toast. */
@JvmName("showToastResourceOn")
fun Context.showToastResource(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun showToastResource(context: Context, resId: Int) = context.showToastResource(resId)

/** VISIBLE when visible is true, GONE otherwise. */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
