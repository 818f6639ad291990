package com.Belnofen.WoodenLetter.daily

import android.animation.ValueAnimator
import androidx.core.view.updateLayoutParams

/**
 * Animates the date panel's height and alpha toward the [selected] state and rotates the arrow
 * with them.
 */
class DatePanelAnimator(
    val strip: DateStripView,
    val fromAlpha: Float,
    val selected: Boolean,
    val fromRotation: Float,
    val fromHeight: Int,
    val toHeight: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedValue as Float
        strip.binding.datePanel.updateLayoutParams {
            height = (fromHeight + (toHeight - fromHeight) * t).toInt()
        }
        strip.binding.datePanel.alpha = fromAlpha + ((if (selected) 1f else 0f) - fromAlpha) * t
        strip.binding.dateArrow.rotation =
            fromRotation + ((if (selected) 180f else 0f) - fromRotation) * t
    }
}
