package app.camera

import android.widget.Button

/** Dims the button to half opacity and stops it from taking clicks. */
fun Button.disableButton() {
    background.alpha = 127
    isEnabled = false
    isClickable = false
}
