package visibility

import android.view.View

/** Makes the view visible. */
@JvmName("setVisibleOn")
fun View.setVisible() {
    visibility = View.VISIBLE
}

fun setVisible(view: View) = view.setVisible()
