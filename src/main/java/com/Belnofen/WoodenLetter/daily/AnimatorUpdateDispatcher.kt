/*
 * Routes ValueAnimator frame updates to one of several views chosen by kind, casting target to the
 * type that kind expects. Kinds 0, 1, 3 and the fallback copy animatedValue into a progress, a
 * scale or an alpha. Kind 2 advances tile animations by the uptime clock. Kinds 4 and 5 report the
 * play-time fraction only for the target's own rotation animator. Kind 6 ignores the animated
 * value and scrolls by wall-clock time.
 */
package com.Belnofen.WoodenLetter.daily

import android.animation.ValueAnimator
import android.os.SystemClock
import android.widget.ProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import cn.lanrofen.view.turntableview.LuckyPlateView
import colors.ColorMath
import com.Belnofen.WoodenLetter.program.dailyutils.handhelddanmaku.VerticalMarqueeTextView
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleBoard
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.BreathingView
import fade.ViewAlphaHolder
import itemgroup.ItemGroupView
import kotlin.math.max
import wave.WaveDrawable
import app.ui.wheel.SpinWheelView

/**
 * kind picks the branch; target must be of the type that branch casts to, or the cast throws
 * ClassCastException.
 */
class AnimatorUpdateDispatcher(
  val kind: Int,
  val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (kind) {
      0 -> {
        val loader = target as CouponSearchLoader
        val progress = animation.animatedValue as Int
        (loader.progressBar as ProgressBar).setProgress(progress)
      }
      1 -> {
        target as HabitCheckView
        target.applyProgress(animation.animatedValue as Float)
      }
      2 -> {
        (target as PuzzleBoard).run {
          // Tile positions come from the uptime clock, not from animatedValue.
          tileAnimations.update(SystemClock.uptimeMillis())
          syncTileViews()
        }
      }
      3 -> {
        target as BreathingView
        target.ringScale = animation.animatedValue as Float
        target.invalidate()
      }
      4 -> {
        target as LuckyPlateView
        // Updates from any other animator sharing this listener are ignored.
        if (animation == target.rotationAnimator) {
          // Duration is floored at 1 ms so a zero duration cannot divide by zero; e.g. 750 of 1000
          // ms gives 0.75, and play time past the end is capped at 1.
          val fraction =
            animation.currentPlayTime.toFloat() / max(1L, animation.duration).toFloat()
          target.tellProgressValue(fraction.coerceAtMost(1f))
        }
      }
      5 -> {
        target as SpinWheelView
        if (animation == target.rotationAnimator) {
          val dur = max(1L, animation.duration).toFloat()
          target.rotationProgressListener?.onAngleChanged(
            (animation.currentPlayTime.toFloat() / dur).coerceAtMost(1f)
          )
        }
      }
      6 -> {
        target as VerticalMarqueeTextView
        val now = System.currentTimeMillis()
        // startTime is reset on every frame, so each delta covers only the time since the previous
        // frame.
        val elapsed = now - target.startTime
        target.startTime = now
        // speed is per second: e.g. speed 50 over a 20 ms frame lowers the offset by 1.
        target.scrollOffset -= (target.speed * elapsed) / 1000f
        target.invalidate()
      }
      else -> {
        target as ViewAlphaHolder
        target.view.alpha = animation.animatedValue as Float
      }
    }
  }
}
