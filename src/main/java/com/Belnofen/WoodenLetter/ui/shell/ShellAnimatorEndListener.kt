/*
 * Finishes an expand or collapse animation. It clears the target's entry in the fragment's
 * animator map and applies the final expanded state and arrow angle.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorLayout

internal class ShellAnimatorEndListener(private val fragment: CategoriesFragment, private val target: ProtractorLayout, private val expanded: Boolean, private val arrowView: ImageView, private val endAngle: Float) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // An animator that ended after being replaced leaves the newer animator's entry and state
        // alone.
        if (fragment.expandAnimators[target] != animation) return
        fragment.expandAnimators.remove(target)
        CategoriesFragment.setExpandedState(target, expanded, arrowView, endAngle)
    }
}
