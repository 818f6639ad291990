/*
 * Runs on the UI thread for one tick of the rest timer and redraws the rest display from the
 * elapsed seconds. A tick whose session token no longer matches the activity's token, or that
 * arrives while the activity is finishing, is ignored. Reaching restSeconds ends the rest phase.
 */
package app.valmeto.callbacks

import android.animation.ObjectAnimator
import android.view.animation.OvershootInterpolator
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity.Companion.setTimeText
import java.math.BigDecimal
import java.math.RoundingMode

class WorkProgressUpdater(val activity: ValmeToWorkActivity, val sessionId: Long, val elapsed: Int) : Runnable {
    override fun run() {
        if (sessionId != activity.timerToken || activity.isFinishing || activity.isDestroyed) return

        // Remaining seconds split into minutes and seconds, so 125 shows as 2 and 5.
        val remaining = activity.restSeconds - elapsed
        activity.setTimeText(remaining / 60, remaining % 60)
        activity.binding.restProgress.progress = remaining
        // The alpha is elapsed divided by restSeconds to two decimals, so 30 of 120 gives 0.25.
        // restSeconds must be nonzero or the BigDecimal divide throws.
        activity.binding.progress.alpha = BigDecimal(elapsed.toDouble())
            .divide(BigDecimal(activity.restSeconds.toDouble()), 2, RoundingMode.HALF_UP)
            .toDouble()
            .toFloat()

        // The timer is cancelled and cleared before the countdown restarts, so no stale tick can
        // act on the new phase.
        if (elapsed == activity.restSeconds) {
            activity.restTimer?.cancel()
            activity.restTimer = null
            activity.startCountdown()
            activity.playPingSound()
            activity.binding.restProgress.also {
                ObjectAnimator.ofInt(it, "progress", it.progress, it.max).apply {
                    duration = 600L
                    interpolator = OvershootInterpolator()
                }.start()
            }
        }
    }
}
