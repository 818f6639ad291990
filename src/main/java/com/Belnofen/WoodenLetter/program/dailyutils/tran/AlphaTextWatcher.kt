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
    private var animator: ObjectAnimator? = null


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val str = s.toString()
        if (str.isEmpty()) {
            // The fade-out starts from full alpha or from a running fade-in, so further empty
            // edits don't restart it. The button is disabled at once, even while it is still fading.
            if (imageView.alpha == 1.0f || imageView.isEnabled && imageView.alpha != 0.0f) {
                animator?.cancel()
                animator = ObjectAnimator.ofFloat(imageView, "alpha", imageView.alpha, 0f)
                    .apply { duration = 400; start() }
                imageView.isEnabled = false
            }
        } else {
            if (imageView.alpha != 1.0f && !(imageView.isEnabled && animator?.isRunning == true)) {
                // Enabled before the fade-in so the button responds straight away.
                imageView.isEnabled = true
                animator?.cancel()
                animator = ObjectAnimator.ofFloat(imageView, "alpha", imageView.alpha, 1f)
                    .apply { duration = 400; start() }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
