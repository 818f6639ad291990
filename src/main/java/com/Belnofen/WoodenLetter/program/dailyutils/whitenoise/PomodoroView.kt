package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/** Focus timer dial: a ring track, the elapsed part of the ring in the theme's accent, the time in the middle. */
class PomodoroView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density

    var theme: WhitenoisePalette? = null
    /** Share of the focus time that has passed, 0 to 1. */
    var progress = 0f
    var timeText = "00:00"

    val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8 * density
        color = 0x33000000
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8 * density
        strokeCap = Paint.Cap.ROUND
    }
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 40 * density
        color = 0xFF000000.toInt()
    }
    private val ring = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize((220 * density).toInt(), widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(min(width, (220 * density).toInt()), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f - trackPaint.strokeWidth
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawOval(ring, trackPaint)
        progressPaint.color = theme?.accent ?: textPaint.color
        canvas.drawArc(ring, -90f, 360f * progress.coerceIn(0f, 1f), false, progressPaint)
        canvas.drawText(timeText, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }
}
