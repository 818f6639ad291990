/*
 * Listens for ping and pong animations on either the countdown activity or the time-calculator
 * fragment. The private constructor stores a phase tag, which the two public constructors set to 0
 * for an activity and 1 for a fragment, so the casts of target in onAnimationEnd match its actual
 * type. For the fragment, mTimeText2 is shown after a pong and hidden after a ping.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import android.animation.Animator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import anim.FadeTransition
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownActivity.Companion.playSound
import app.click.TimeCalculatorFragment
import transition.TransitionHelper
import java.util.Timer

class CountdownPingListener private constructor(
    val phase: Int,
    val isPong: Boolean,
    val target: Any,
) : Animator.AnimatorListener {

    constructor(isPong: Boolean, activity: CountdownActivity) : this(0, isPong, activity)
    constructor(fragment: TimeCalculatorFragment, isPong: Boolean) : this(1, isPong, fragment)

    override fun onAnimationStart(animation: Animator) {
        // No-op
    }

    override fun onAnimationEnd(animation: Animator) {
        when (phase) {
            0 -> {
                val activity = target as CountdownActivity
                // Only the end of a ping reveals the timeout card with a fade, sets its text to
                // -1, starts pendingTimer ticking at once and then every 1000 ms, and plays the
                // ping sound; in both cases the back button is tinted white.
                if (!isPong) {

                    val tran = FadeTransition()
                    TransitionHelper.beginDelayedTransition(activity.binding.timeOutCard.parent as ViewGroup, tran)
                    activity.binding.timeOutCard.visibility = View.VISIBLE
                    activity.binding.timeoutTimeText.text = "-1"
                    activity.pendingTimer = Timer()
                    activity.pendingTimer?.schedule(CountdownTimerTask(activity, 0), 0, 1000)

                    activity.playSound(R.raw.ping)
                }
                activity.binding.backButton.setColorFilter(Color.WHITE)
            }
            else -> {
                val fragment = target as TimeCalculatorFragment
                fragment.mTimeText2.visibility = if (isPong) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // No-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No-op
    }

}
