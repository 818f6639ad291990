/*
 * Fades a clear-button image out when the watched text becomes empty and back in when text
 * appears. Only onTextChanged acts: it keeps the last ObjectAnimator so each new 400 ms alpha fade
 * cancels the previous one, and uses isEnabled to mark whether the button is shown or hidden.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran

import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView

internal class ClearButtonWatcher(private val view: ImageView?) : TextWatcher {
    private var animator: ObjectAnimator? = null
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) { }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        val temLength = charSequence.toString().length
        if (temLength == 0) {
            if (view!!.alpha == 1.0f || view.isEnabled && view.alpha != 0.0f) {
                animator?.cancel()
                val animator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0.0f)
                this.animator = animator
                animator.duration = 400
                animator.start()
                // Disabled means hidden, so another empty-text event skips this branch unless
                // alpha is exactly 1.
                view.isEnabled = false
            }
        } else if (view!!.alpha != 1.0f && !(view.isEnabled && animator?.isRunning == true)) {
            // Fade-out leaves the button disabled, so typing can interrupt it; an enabled, running
            // fade-in is left alone rather than restarted.
            view.isEnabled = true
            animator?.cancel()
            val animator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 1.0f)
            this.animator = animator
            animator.duration = 400
            animator.start()
        }
    }

    override fun afterTextChanged(editable: Editable) { }
}
