package ui

import android.view.View

/** Enables a button and shows its background fully opaque. */
fun enableButton(button: View) {
    button.background?.alpha = 255
    button.isEnabled = true
    button.isClickable = true
}

/** VISIBLE when visible is true, GONE otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
