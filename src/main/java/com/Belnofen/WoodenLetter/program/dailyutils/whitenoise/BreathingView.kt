package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.Belnofen.WoodenLetter.daily.AnimatorUpdateDispatcher
import kotlin.math.min

/**
 * The breathing guide: a ring that grows while inhaling and shrinks while exhaling, the name of
 * the current phase and the seconds left in it. Inhaling always takes 4 seconds.
 */
class BreathingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 22 * density
        isFakeBoldText = true
        color = Color.BLACK
    }
    val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * density
        color = Color.GRAY
    }

    var theme: WhitenoisePalette? = null
    var phase = BreathingPhase.READY

    /** Seconds left in the current phase. */
    var countdown = 0
    var breathSeconds: Int
        get() = countdown
        set(value) {
            countdown = value
        }

    /** Ring size as a fraction of the largest ring (0..1). */
    var ringScale = 0.3f
    var scale: Float
        get() = ringScale
        set(value) {
            ringScale = value
        }

    var breathAnimator: ValueAnimator? = null
    var animator: ValueAnimator?
        get() = breathAnimator
        set(value) {
            breathAnimator = value
        }

    /**
     * Shows second [second] of a cycle of [method]: picks the phase, sets the seconds left in it,
     * and on the first second of a phase animates the ring over the whole phase. Returns the phase.
     */
    fun showCycleSecond(method: Direction, second: Int): BreathingPhase {
        val hold = method.hold
        val exhale = method.exhale
        val holdAfter = method.holdAfter
        val (newPhase, start, length) = when {
            second < 4 -> Triple(BreathingPhase.INHALE, 0, 4)
            second < 4 + hold -> Triple(BreathingPhase.HOLD, 4, hold)
            second < 4 + hold + exhale -> Triple(BreathingPhase.EXHALE, 4 + hold, exhale)
            else -> Triple(BreathingPhase.HOLD_AFTER, 4 + hold + exhale, holdAfter)
        }
        countdown = start + length - second
        if (newPhase != phase || second == start) {
            phase = newPhase
            val (from, to) = when (newPhase) {
                BreathingPhase.INHALE -> 0.2f to 1.0f
                BreathingPhase.EXHALE -> 1.0f to 0.2f
                BreathingPhase.HOLD -> 1.0f to 1.0f
                else -> 0.2f to 0.2f
            }
            breathAnimator?.cancel()
            breathAnimator = ValueAnimator.ofFloat(from, to).apply {
                duration = length.coerceAtLeast(1) * 1000L
                interpolator = LinearInterpolator()
                addUpdateListener(AnimatorUpdateDispatcher(3, this@BreathingView))
                start()
            }
        }
        invalidate()
        return phase
    }

    override fun onDetachedFromWindow() {
        breathAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val palette = theme
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = min(width, height) / 2f - strokePaint.strokeWidth
        strokePaint.color = palette?.border ?: Color.LTGRAY
        canvas.drawCircle(cx, cy, maxRadius, strokePaint)
        val accent = palette?.accent ?: Color.rgb(0x4C, 0xAF, 0x50)
        ringPaint.color = (accent and 0x00FFFFFF) or 0x55000000
        canvas.drawCircle(cx, cy, maxRadius * ringScale.coerceIn(0f, 1f), ringPaint)
        val title = when (phase) {
            BreathingPhase.READY -> "准备"
            BreathingPhase.INHALE -> "吸气"
            BreathingPhase.HOLD, BreathingPhase.HOLD_AFTER -> "屏息"
            BreathingPhase.EXHALE -> "呼气"
        }
        canvas.drawText(title, cx, cy, titlePaint)
        if (phase != BreathingPhase.READY) {
            canvas.drawText("$countdown", cx, cy + hintPaint.textSize * 1.6f, hintPaint)
        }
    }
}
