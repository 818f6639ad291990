/*
 * Hides and restores an app bar and a bottom navigation view by animating their layout edges
 * directly. Each toggle reads the app bar's current bottom to pick a direction, then starts two
 * 500 ms ObjectAnimators together: one on the app bar's bottom and one on the navigation's top. A
 * shared running flag blocks overlapping toggles, and savedBottom carries the bar's height from a
 * hide to the next show.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.OvershootInterpolator

import com.Belnofen.WoodenLetter.util.DisplayUtils

class BarSlideAnimator(private val activity: Activity, private val appBarLayout: View, private val bottomNavigation: View) {

    /**
     * Set at the start of toggle and cleared by whichever animator's onAnimationEnd fires first,
     * since both have the same duration.
     */
    private var running = false
    /**
     * Stays 0 until the first hide, so a show before any hide animates the bar from 0 to 0.
     */
    private var savedBottom = 0

    // Slides the app bar and bottom navigation out of view, or back in when the app bar is collapsed.
    fun toggle() {
        if (running)
            return
        running = true
        // A bottom of 0 is treated as collapsed, and any other value means the bar is showing and
        // gets hidden.
        val hide = (appBarLayout.bottom != 0)
        if (hide) {
            // Example: a bar with bottom 168 stores 168 here and shrinks from 168 to 0, and the
            // next toggle grows it from 0 back to 168.
            savedBottom = appBarLayout.bottom
            val barAnim = ObjectAnimator.ofInt(appBarLayout, "bottom", appBarLayout.bottom, 0)
            barAnim.duration = 500
            barAnim.interpolator = OvershootInterpolator()
            barAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    running = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            barAnim.start()
            // Moving top down by 56 dp while bottom stays fixed shrinks the navigation from its
            // upper edge. The show branch subtracts the same offset, so a hide followed by a show
            // returns top to its start.
            val navAnim =
                ObjectAnimator.ofInt(
                    bottomNavigation,
                    "top",
                    bottomNavigation.top,
                    bottomNavigation.top + DisplayUtils.dip2px(activity, 56F)
                ).setDuration(500)
            navAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    running = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            navAnim.start()
        } else {
            val barAnim = ObjectAnimator.ofInt(appBarLayout, "bottom", 0, savedBottom)
            barAnim.duration = 500
            barAnim.interpolator = OvershootInterpolator()
            barAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    running = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            barAnim.start()
            val navAnim =
                ObjectAnimator.ofInt(
                    bottomNavigation,
                    "top",
                    bottomNavigation.top,
                    bottomNavigation.top - DisplayUtils.dip2px(activity, 56F)
                ).setDuration(500)
            navAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    running = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // The hide branch sets no interpolator on its navigation animator, so only this
            // direction uses the overshoot.
            navAnim.setInterpolator(OvershootInterpolator())
            navAnim.start()
        }
    }

}
