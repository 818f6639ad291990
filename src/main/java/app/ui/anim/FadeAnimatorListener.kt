/*
 * Sets a stored alpha when an animation ends, either directly on a View (kinds 0 and 1) or on the
 * first time text view of a TimeCalculatorFragment for any other kind.
 */
package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.click.TimeCalculatorFragment

// Sets the animated view's alpha once the animation ends.
class FadeAnimatorListener(
    val target: Any,
    val alpha: Float,
    val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> (target as View).alpha = alpha
            1 -> (target as View).alpha = alpha
            else -> (target as TimeCalculatorFragment).mTimeText1.alpha = alpha
        }
    }

}
