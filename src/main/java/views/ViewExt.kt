package views

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** Enables a button and shows its background fully opaque. */
@JvmName("enableButtonOn")
fun View.enableButton() {
    background?.alpha = 255
    isEnabled = true
    isClickable = true
}

fun enableButton(button: View) = button.enableButton()

/** Disables a button and shows its background half transparent. */
fun View.disableButton() {
    background?.alpha = 127
    isEnabled = false
    isClickable = false
}

/** VISIBLE when visible is true, GONE otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.setEnable() {
    isEnabled = true
}

/** The TextInputLayout that holds this field (a TextInputEditText sits in its inner frame). */
fun EditText.getInputLayout(): TextInputLayout {
    var p = parent
    while (p != null && p !is TextInputLayout) p = p.parent
    return p as TextInputLayout
}
