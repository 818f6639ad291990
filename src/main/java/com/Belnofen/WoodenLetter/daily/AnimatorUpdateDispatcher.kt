package com.Belnofen.WoodenLetter.daily

import alpha.DrawableAlphaHolder
import android.animation.ValueAnimator
import android.os.SystemClock
import android.widget.ProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import animation.InterpolatorUtils
import cn.lanrofen.view.turntableview.LuckyPlateView
import colors.ColorMath
import com.Belnofen.WoodenLetter.program.dailyutils.handhelddanmaku.VerticalMarqueeTextView
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleBoard
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.BreathingView
import fade.ViewAlphaHolder
import itemgroup.ItemGroupView
import kotlin.math.max
import motion.InterpolatedAnimHolder
import theme.ColorTokens
import wave.WaveDrawable
import app.ui.wheel.SpinWheelView

/**
 * kind decides what target is cast to; a target of the wrong type throws ClassCastException on the
 * first frame.
 */
class AnimatorUpdateDispatcher(
  val kind: Int,
  val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (kind) {
      0 -> {
        val loader = target as CouponSearchLoader
        // Kind 0 needs an animator that produces Int values.
        val progress = animation.animatedValue as Int
        (loader.progressBar as ProgressBar).setProgress(progress)
      }
      1 -> {
        target as HabitCheckView
        target.applyProgress(animation.animatedValue as Float)
      }
      2 -> {
        (target as PuzzleBoard).run {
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
        // Frames from any other animator sharing this listener are ignored.
        if (animation == target.rotationAnimator) {
          // max(1, duration) avoids dividing by zero; the cap matters because play time can pass
          // the duration, e.g. 1200 over 1000 gives 1.2, stored as 1.
          val fraction =
            animation.currentPlayTime.toFloat() / max(1L, animation.duration).toFloat()
          target.updatePointedItem(fraction.coerceAtMost(1f))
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
        // Resetting startTime makes elapsed the time since the previous frame; at speed 120 per
        // second a 16 ms frame moves the offset by 1.92.
        val elapsed = now - target.startTime
        target.startTime = now
        target.scrollOffset -= (target.speed * elapsed) / 1000f
        target.invalidate()
      }
      7 -> {
        val drawerLayout = target as DrawerLayout
        val fraction = animation.animatedFraction
        drawerLayout.setScrimColor(
          ColorMath.withAlpha(-1728053248, InterpolatorUtils.interpolate(ColorTokens.SCRIM, fraction, 0))
        )
      }
      8 -> {
        val animatedFraction: Float
        val holder = target as InterpolatedAnimHolder
        // The fraction comes from the holder's own animator, not the one passed in.
        animatedFraction = holder.animator.animatedFraction
        holder.state.interpolatedFraction = holder.interpolator.getInterpolation(animatedFraction)
      }
      9 -> {
        val group = target as ItemGroupView
        val newRadius = animation.animatedValue as Float
        for (item in group.items) {
          val wave = item as WaveDrawable
          wave.innerRadius = newRadius
          wave.outerRadius = newRadius
          wave.easedProgress =
            InterpolatorUtils.cubicBezier(0f, 1f, 0.19f, 1f, newRadius)
          wave.invalidateSelf()
        }
        group.postInvalidateOnAnimation()
      }
      10 -> {
        target as ViewAlphaHolder
        target.view.alpha = animation.animatedValue as Float
      }
      else -> {
        target as DrawableAlphaHolder
        val alpha = animation.animatedValue as Float
        // Drawable alpha is an int from 0 to 255, so 0.5 becomes 127 after truncation; the holder
        // keeps the float.
        target.drawable.alpha = (alpha * 255f).toInt()
        target.alpha = alpha
      }
    }
  }
}
