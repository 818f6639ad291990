/*
 * Applies one frame of an expand or collapse animation. It sets the target's height to the
 * animator's integer value and turns the arrow between the start and end angles in step with the
 * animated fraction.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.animation.ValueAnimator
import android.widget.ImageView
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorLayout

internal class ExpandAnimatorUpdateListener(private val fragment: CategoriesFragment, private val target: ProtractorLayout, private val arrowView: ImageView, private val startAngle: Float, private val endAngle: Float) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 该视图已换用新的动画时不再处理
        if (fragment.expandAnimators[target] != animation) return

        target.layoutParams.height = animation.animatedValue as Int
        target.requestLayout()
        // For example, start 0, end 180 and fraction 0.5 give a rotation of 90.
        val angle = startAngle + (endAngle - startAngle) * animation.animatedFraction
        arrowView.rotation = angle
    }
}
