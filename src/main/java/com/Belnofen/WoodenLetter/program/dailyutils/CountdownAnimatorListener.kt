/*
 * Reacts to the countdown screen's animations, choosing what to do by the phase number given at
 * construction. Phase 1 resizes the background card to match the wave view. When its animation
 * ends, phase 0 sets up the wave, starts a water-level animator that drains over the whole
 * countdown, and starts a per-second timer. That animator carries a phase-2 listener, so its end
 * finishes the countdown. Any phase above 2 only shows the time picker when its animation starts.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownActivity.Companion.playSound
import com.Belnofen.WoodenLetter.util.applyAlpha
import com.Belnofen.WoodenLetter.util.WoodUtils.getPrimaryColor
import com.gelitenight.waveview.library.WaveView
import app.math.setGone
import visibility.setVisible
import app.holder.TaggedHolder
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer

class CountdownAnimatorListener(val activity: CountdownActivity, val phase: Int) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        when (phase) {
            0, 1, 2 -> {
                // No-op
            }
            else -> {
                // 显示时间选择器
                activity.binding.timePickerLayout.setVisible()
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (phase) {
            0 -> {
                // The with block configures the wave view and then returns a TaggedHolder wrapping
                // it, which becomes activity.waveHelper; if that holder has a secondary animator
                // set, it is started just below.
                activity.waveHelper = with(activity.binding.waveVw) {
                    // 设定波浪颜色
                    setWaveColor(activity.getPrimaryColor(), applyAlpha(0.4f, activity.getPrimaryColor()))
                    setShapeType(WaveView.ShapeType.CIRCLE)
                    setShowWave(true)
                    activity.binding.waveVw.waterLevelRatio = 0f
                    TaggedHolder(this)
                }
                activity.binding.waveVw.setShowWave(true)

                // 开始动画
                (activity.waveHelper?.secondary as AnimatorSet?)?.start()

                activity.setControlsVisible(true)

                // 初始化时间变量
                val durationScale = BigDecimal(activity.animatorDurationScale.toString())
                // Milliseconds are total seconds × 1000 ÷ the animator duration scale, rounded
                // half-up to a whole number, so the drain still lasts the real countdown when the
                // system scales animations. For example, 90 s at scale 0.5 gives 180000 ms. A zero
                // scale is replaced by 1 to avoid dividing by zero, which gives 90000 ms.
                val totalDuration: Long = BigDecimal.valueOf(activity.getTotalSeconds())
                    .multiply(BigDecimal(1000))
                    .divide(if (durationScale.signum() == 0) BigDecimal.ONE else durationScale, 0, RoundingMode.HALF_UP)
                    .toLong()

                // Drains waterLevelRatio from 1 to 0 at constant speed; the animator is kept in
                // activity.fadeAnimator, and its phase-2 listener ends the countdown.
                ObjectAnimator.ofFloat(activity.binding.waveVw, "waterLevelRatio", 1f, 0f).apply {
                    duration = totalDuration
                    interpolator = LinearInterpolator()
                    addListener(CountdownAnimatorListener(activity, 2))
                    activity.fadeAnimator = this
                    start()
                }

                activity.countdownTimer = Timer()
                // Ticks every 1000 ms, the first one a second after the start.
                activity.countdownTimer?.schedule(CountdownTimerTask(activity, 1), 1000, 1000)

                activity.updateDisplay(activity.getTotalSeconds())

                if (activity.soundEnabled) {
                    activity.playSound(R.raw.timer)
                }

                activity.binding.timePickerLayout.setGone()
            }
            1 -> {
                // 圆角设为波浪视图高度的一半
                activity.binding.backgroundCard.radius = (activity.binding.waveVw.measuredHeight / 2).toFloat()
                activity.binding.backgroundCard.layoutParams.run {
                    width = activity.binding.waveVw.measuredWidth
                    height = activity.binding.waveVw.measuredHeight
                    activity.binding.backgroundCard.layoutParams = this
                }
            }
            // Android also calls onAnimationEnd after a cancel, so this branch runs on a cancelled
            // drain too; the guard skips finishing while the activity is already finishing, and
            // fadeAnimator is only cleared inside it.
            2 -> {
                if (!activity.activity.isFinishing) {
                    activity.finishCountdown(false)
                    activity.fadeAnimator = null
                }
            }
            else -> {
                // No-op
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // No-op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // No-op
    }

}
