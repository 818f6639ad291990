package com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import kotlin.math.min

/**
 * A layout that draws rings of [rippleColor] spreading from its centre behind its children, one
 * after another, while the animation runs.
 */
class RippleBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private val rippleCount = 4
    private val durationMillis = 3000L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rings = ArrayList<View>()
    private var animator: AnimatorSet? = null
    private var rippleColor = Color.WHITE

    init {
        init(context, attrs)
    }

    /** Builds the rings; calling it again rebuilds them. */
    fun init(context: Context, attrs: AttributeSet?) {
        stopRippleAnimation()
        rings.forEach { removeView(it) }
        rings.clear()
        repeat(rippleCount) {
            val ring = RingView(context)
            ring.alpha = 0f
            addView(ring, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            rings.add(ring)
        }
    }

    fun setRippleColor(color: Int) {
        rippleColor = color
        rings.forEach { it.invalidate() }
    }

    fun isRippleAnimationRunning(): Boolean = animator?.isRunning == true

    fun startRippleAnimation() {
        if (isRippleAnimationRunning()) return
        val animators = ArrayList<Animator>()
        rings.forEachIndexed { index, ring ->
            val delay = index * durationMillis / rippleCount
            listOf(
                ObjectAnimator.ofFloat(ring, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(ring, "scaleY", 0f, 1f),
                ObjectAnimator.ofFloat(ring, "alpha", 0.8f, 0f),
            ).forEach {
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.RESTART
                it.startDelay = delay
                it.duration = durationMillis
                animators.add(it)
            }
        }
        animator = AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    fun stopRippleAnimation() {
        animator?.cancel()
        animator = null
        rings.forEach { it.alpha = 0f }
    }

    override fun onDetachedFromWindow() {
        stopRippleAnimation()
        super.onDetachedFromWindow()
    }

    private inner class RingView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            paint.color = rippleColor
            canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f, paint)
        }
    }
}
