/*
 * Runs one breathing-exercise session on a one-second CountDownTimer. Each tick stores the whole
 * seconds left in the activity, places the elapsed time inside a cycle of a fixed four-second
 * inhale followed by the Direction's hold, exhale and after-hold spans, and passes the phase and
 * its seconds left to the activity's BreathingView. It restarts the matching sound only when the
 * phase changes, and it replaces the ring's scale animator on every tick. The activity's lastPhase
 * and breathingRemainingSec are read and written here, and onFinish hands control to
 * stopBreathing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import android.widget.Toast
import com.Belnofen.WoodenLetter.daily.AnimatorUpdateDispatcher

class BreathingTimer(
    private val activity: WhitenoiseMainActivity,
    private val totalCycleTime: Int,
    private val direction: Direction,
    totalDefaultSeconds: Long
) : CountDownTimer(totalDefaultSeconds, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so a tick that reports 59987 ms counts as 59 seconds.
        val secondsRemaining = (millisUntilFinished / 1000).toInt()
        activity.breathingRemainingSec = secondsRemaining
        activity.updateBreathingTimer()

        val elapsedSec = activity.breathingDefaultSec - activity.breathingRemainingSec
        // For example, with hold 4 and exhale 4, an elapsed time of 21 in a 16-second cycle gives
        // 5, which is HOLD with 4 + 4 - 5 = 3 seconds left.
        val cycleTimeTmp = elapsedSec % totalCycleTime
        val exhale = direction.exhale
        val hold = direction.hold
        val rest = direction.holdAfter
        // The triple holds the phase, the seconds left in it and its full length. A hold of 0
        // makes the HOLD branch unreachable.
        val budget: Triple<BreathingPhase, Int, Int> = when {
            cycleTimeTmp < 4 -> Triple(BreathingPhase.INHALE, 4 - cycleTimeTmp, 4)
            cycleTimeTmp < 4 + hold -> Triple(BreathingPhase.HOLD, 4 + hold - cycleTimeTmp, hold)
            cycleTimeTmp < 4 + hold + exhale -> Triple(BreathingPhase.EXHALE,
                4 + hold + exhale - cycleTimeTmp, exhale)
            else -> Triple(BreathingPhase.HOLD_AFTER, totalCycleTime - cycleTimeTmp, rest)
        }

        val phase = budget.first
        val phaseRemaining = budget.second
        val phaseDuration = budget.third

        // Comparing against lastPhase plays each cue once per phase instead of once per tick.
        if (phase != activity.lastPhase) {
            activity.lastPhase = phase
            try {
                if (phase == BreathingPhase.INHALE) {
                    activity.breathInPlayer?.apply {
                        // A player that is still sounding is rewound so the cue starts from the
                        // beginning.
                        if (isPlaying) seekTo(0)
                        start()
                    }
                } else if (phase == BreathingPhase.EXHALE) {
                    activity.breathOutPlayer?.apply {
                        if (isPlaying) seekTo(0)
                        start()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // ── 驱动自定义圆环 (BreathingView) ──
        val v = activity.breathingView
        v.phase = phase
        v.breathSeconds = phaseRemaining

        // 根据阶段驱动圆环缩放动画
        v.breathAnimator?.cancel()
        // A zero-length phase gets a fixed 0.3 scale and a redraw instead of an animation.
        if (phaseDuration > 0) {
            // Inhale grows the ring from 0.2 to 1.0, exhale shrinks it back, and the holds keep
            // the size they end on.
            val (startRing, endRing) = when (phase) {
                BreathingPhase.INHALE -> 0.2f to 1.0f
                BreathingPhase.EXHALE -> 1.0f to 0.2f
                BreathingPhase.HOLD -> 1.0f to 1.0f
                BreathingPhase.HOLD_AFTER -> 0.2f to 0.2f
                else -> 0.3f to 0.3f
            }
            v.breathAnimator = ValueAnimator.ofFloat(startRing, endRing).apply {
                duration = phaseDuration * 1000L
                interpolator = LinearInterpolator()
                addUpdateListener(AnimatorUpdateDispatcher(3, v))
            }
            v.breathAnimator?.start()
        } else {
            v.ringScale = 0.3f
            v.invalidate()
        }
    }

    override fun onFinish() {
        activity.apply {
            stopBreathing()
            tvBreathingStatus.text = "练习完成！感触平静与放松"
            Toast.makeText(this, "呼吸练习已完成！", Toast.LENGTH_SHORT).show()
        }
    }
}
