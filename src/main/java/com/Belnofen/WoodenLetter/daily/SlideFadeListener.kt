/*
 * On each animation frame, sets the owner view's slide progress and content opacity from the
 * animated fraction, then redraws it.
 */
package com.Belnofen.WoodenLetter.daily

import android.animation.ValueAnimator

/** 动画更新时同步所属视图的位移进度与内容透明度，并重绘。 */
internal class SlideFadeListener(
    private val owner: HabitCheckView,
    private val translationRange: Float,
    private val minAlpha: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values. At fraction 0, progress equals translationRange
        // and alpha is minAlpha. At 1, progress is 0 and alpha is 1, so with minAlpha 0.4 at
        // fraction 0.5 the alpha is 0.7.
        val fraction = animation.animatedValue as Float
        owner.progress = (1f - fraction) * translationRange
        owner.content.alpha = minAlpha + (1f - minAlpha) * fraction
        owner.invalidate()
    }
}
