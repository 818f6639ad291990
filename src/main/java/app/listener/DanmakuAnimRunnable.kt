/*
 * Drives two repeating effects on the play fragment's current view, chosen by mode: mode 0 flips
 * its alpha between full and nearly transparent, and any other mode plays a one-second
 * scale-and-rotate shake. Each run reposts itself on the fragment's handler after a random delay,
 * so a single post starts an endless loop that stops only when the handler's callbacks for this
 * instance are removed. The view, delays, handler and shake strength are read from the fragment on
 * every run, so currentView and config must be set before the first post.
 */
package app.listener

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

class DanmakuAnimRunnable(
    val fragment: HandheldDanmakuPlayFragment,
    val mode: Int
) : Runnable {
    private var shakeAnimator: ObjectAnimator? = null

    override fun run() {
        when (mode) {
            0 -> {
                fragment.currentView.alpha = if (fragment.currentView.alpha == 1f) 0.05f else 1f
                // The range is a LongRange, so with the fragment's 80 and 300 the next flip comes
                // 80 to 300 ms later, both ends included.
                val interval = (fragment.minDelay..fragment.maxDelay).random()
                fragment.handler.postDelayed(this, interval)
            }
            else -> {
                val danmakuInterval = (800..1600).random()
                val vs = fragment.currentView
                val factor = fragment.config.shakeFactor
                // Scale dips to 0.9 for the first fifth, holds 1.1 until 90 percent, then returns
                // to 1; rotation swings between minus and plus 3 times the factor, so a factor of
                // 2 rocks between -6 and 6 degrees before ending at 0.
                val flashAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    vs,
                    PropertyValuesHolder.ofKeyframe(
                        View.SCALE_X,
                        Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f),
                        Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f),
                        Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f),
                        Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1f, 1f)
                    ),
                    PropertyValuesHolder.ofKeyframe(
                        View.SCALE_Y,
                        Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f),
                        Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f),
                        Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f),
                        Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1f, 1f)
                    ),
                    PropertyValuesHolder.ofKeyframe(
                        View.ROTATION,
                        Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.1f, -3f * factor), Keyframe.ofFloat(0.2f, -3f * factor),
                        Keyframe.ofFloat(0.3f, 3f * factor), Keyframe.ofFloat(0.4f, -3f * factor), Keyframe.ofFloat(0.5f, 3f * factor),
                        Keyframe.ofFloat(0.6f, -3f * factor), Keyframe.ofFloat(0.7f, 3f * factor), Keyframe.ofFloat(0.8f, -3f * factor),
                        Keyframe.ofFloat(0.9f, 3f * factor), Keyframe.ofFloat(1f, 0f)
                    )
                )
                // One shake cycle of one second per run; the previous shake is cancelled first.
                flashAnimator.duration = 1000
                flashAnimator.repeatCount = 0
                shakeAnimator?.cancel()
                shakeAnimator = flashAnimator
                flashAnimator.start()
                // The next shake comes 800 to 1600 ms after this one starts, so a delay under 1000
                // ms cancels the running shake before it finishes.
                fragment.handler.postDelayed(this, danmakuInterval.toLong())
            }
        }
    }
}
