/*
 * Implements every Animator.AnimatorListener callback as empty, giving callers a listener that
 * ignores all animation events.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.animation.Animator

class NoOpAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
