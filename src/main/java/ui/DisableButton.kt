package ui

import android.widget.Button

/** Dims the button to half opacity and stops it from taking clicks. */
fun disableButton(button: Button) {
    button.background.alpha = 127
    button.isEnabled = false
    button.isClickable = false
}
