package com.Belnofen.WoodenLetter.program.dailyutils.tran

import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView

/**
 * Fades the clear button out while the input is empty and back in once it has text. Full alpha
 * marks the shown state.
 */
class AlphaTextWatcher(private val imageView: ImageView) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val str = s.toString()
        if (str.isEmpty()) {
            // The fade-out starts only from full alpha, so further empty edits don't restart it.
            // The button is disabled at once, even while it is still fading.
            if (imageView.alpha == 1.0f) {
                ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f)
                    .apply { duration = 400 }
                    .start()
                imageView.isEnabled = false
            }
        } else {
            if (imageView.alpha != 1.0f) {
                // Enabled before the fade-in so the button responds straight away.
                imageView.isEnabled = true
                ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f)
                    .apply { duration = 400 }
                    .start()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
