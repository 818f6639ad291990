package ui

import android.view.View

/** Fades the view in from transparent over 200 ms. */
fun View.fadeIn() {
    alpha = 0f
    animate().alpha(1f).setDuration(200L).start()
}
