/*
 * Animation listener that clears mCache.finished when a bottom-bar animation ends. Every position,
 * including unknown ones, does the same thing. Since Animator.cancel also calls onAnimationEnd, a
 * cancelled animation clears the flag too.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.animation.Animator
import android.animation.Animator.AnimatorListener

//底部菜单栏动画监听器
class BottomBarAnimatorListener(
    private val mCache: MediaLoaderCallbacks,
    private val mPosition: Int
) : AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        when (mPosition) {
            0 -> mCache.finished = false
            1 -> mCache.finished = false
            2 -> mCache.finished = false
            else -> mCache.finished = false
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
