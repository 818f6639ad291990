package com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.cos
import kotlin.math.min
import kotlin.random.Random

/**
 * A coin that flips about its horizontal axis. [startFlip] throws it: it turns a random whole
 * number of half turns, so it lands on heads or tails, and the listeners hear the start, the
 * highest point, the landing (with the side that shows) and a cancel.
 */
class Coin3DView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Turn of the coin in degrees; heads shows while the coin's front faces the viewer. */
    var rotationXAngle = 0f
        set(value) {
            field = value
            invalidate()
        }

    val isFlipping: Boolean
        get() = animator != null

    /** The side that shows at the current angle. */
    val isHeadsUp: Boolean
        get() = cos(Math.toRadians(rotationXAngle.toDouble())) >= 0

    private var animator: ValueAnimator? = null
    private var onFlipStart: (() -> Unit)? = null
    private var onFlipPeak: (() -> Unit)? = null
    private var onFlipEnd: ((Boolean) -> Unit)? = null
    private var onFlipCancel: (() -> Unit)? = null

    private val camera = Camera()
    private val coinMatrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    fun setOnFlipStartListener(listener: (() -> Unit)?) { onFlipStart = listener }
    fun setOnFlipPeakListener(listener: (() -> Unit)?) { onFlipPeak = listener }
    fun setOnFlipEndListener(listener: ((Boolean) -> Unit)?) { onFlipEnd = listener }
    fun setOnFlipCancelListener(listener: (() -> Unit)?) { onFlipCancel = listener }

    fun startFlip() {
        if (isFlipping) return
        val start = rotationXAngle
        // Six to nine whole turns, plus half a turn for tails.
        val end = start - start % 360f + 360f * Random.nextInt(6, 10) + if (Random.nextBoolean()) 180f else 0f
        var peaked = false
        val flip = ValueAnimator.ofFloat(start, end)
        flip.duration = FLIP_MILLIS
        flip.interpolator = DecelerateInterpolator()
        flip.addUpdateListener {
            rotationXAngle = it.animatedValue as Float
            translationY = -height * 0.6f * (4 * it.animatedFraction * (1 - it.animatedFraction))
            if (!peaked && it.animatedFraction >= 0.5f) {
                peaked = true
                onFlipPeak?.invoke()
            }
        }
        flip.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animator = null
                translationY = 0f
                if (cancelled) onFlipCancel?.invoke() else onFlipEnd?.invoke(isHeadsUp)
            }
        })
        animator = flip
        onFlipStart?.invoke()
        flip.start()
    }

    /** Stops a flip in progress; the cancel listener hears it. */
    fun cancelFlip() {
        animator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost((resources.displayMetrics.density * 220).toInt())
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy) * 0.9f
        if (radius <= 0f) return
        camera.save()
        camera.rotateX(rotationXAngle)
        camera.getMatrix(coinMatrix)
        camera.restore()
        coinMatrix.preTranslate(-cx, -cy)
        coinMatrix.postTranslate(cx, cy)
        canvas.save()
        canvas.concat(coinMatrix)
        val heads = isHeadsUp
        paint.color = if (heads) HEADS_COLOR else TAILS_COLOR
        canvas.drawCircle(cx, cy, radius, paint)
        textPaint.textSize = radius * 0.8f
        // The back face is drawn upside down by the turn; flip it so its text reads upright.
        if (!heads) canvas.scale(1f, -1f, cx, cy)
        canvas.drawText(if (heads) "正" else "反", cx, cy + textPaint.textSize / 3, textPaint)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        cancelFlip()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FLIP_MILLIS = 1200L
        val HEADS_COLOR = Color.rgb(0xD4, 0xA0, 0x17)
        val TAILS_COLOR = Color.rgb(0x9E, 0x7A, 0x10)
    }
}
