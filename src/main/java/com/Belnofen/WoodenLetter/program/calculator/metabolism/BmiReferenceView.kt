package com.Belnofen.WoodenLetter.program.calculator.metabolism

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A thin horizontal BMI reference bar covering the BMI range 12–36.
 *
 * The bar is divided into four segments at 18.5, 24 and 28:
 *   12–18.5
 *   18.5–24  → drawn with [normalColor]
 *   24–28
 *   28–36
 * All segments other than 18.5–24 use [rangeColor].
 *
 * A rounded marker in [currentColor] is drawn at the current BMI position,
 * and the thresholds are labelled below the bar in [labelColor].
 *
 * Call [setBmi] after the calculation completes.
 */
class BmiReferenceView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // ── Colours ───────────────────────────────────────────────────────────────
    // Set by the owner before drawing.
    var normalColor = 0
    /**
     * A colour left at 0 is fully transparent, so that part draws nothing.
     */
    var rangeColor = 0
    var currentColor = 0
    var labelColor = 0

    // ── Paint ─────────────────────────────────────────────────────────────────
    private val paint   = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    // ── State ─────────────────────────────────────────────────────────────────
    private var bmi: Double = 22.5   // default BMI

    companion object {
        // ── Scale range ───────────────────────────────────────────────────────
        // The widget displays this BMI range on its x-axis.
        private const val MIN_BMI = 12.0
        private const val MAX_BMI = 36.0

        /** Maps a BMI value linearly onto the x range [left]..[right]. */
        @JvmStatic
        fun bmiToX(left: Float, right: Float, bmi: Double): Float =
            (left + ((bmi - MIN_BMI) / (MAX_BMI - MIN_BMI)).toFloat() * (right - left))
    }

    /** Update the displayed BMI and redraw the indicator position. */
    fun setBmi(value: Double) {
        bmi = value
        invalidate()
    }

    // ── Drawing ───────────────────────────────────────────────────────────────

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val left  = 2f * density
        val right = width - 2f * density
        val top    = 5f * density
        val bottom = top + 5f * density

        // Example: with left 0 and right 240, BMI 24 maps to x 120, since (24 − 12) / 24 is 0.5.
        val zoneValues = doubleArrayOf(MIN_BMI, 18.5, 24.0, 28.0, MAX_BMI)

        for (i in 0 until zoneValues.size - 1) {
            // Index 1 is the 18.5–24 segment, the only one drawn in normalColor.
            paint.color = if (i == 1) normalColor else rangeColor
            // Each segment is shortened by one density unit at both ends, leaving a small gap
            // between neighbours.
            canvas.drawRoundRect(
                bmiToX(left, right, zoneValues[i]) + density,
                top, bmiToX(left, right, zoneValues[i + 1]) - density, bottom,
                2f * density, 2f * density,
                paint
            )
        }

        // Current BMI marker — a pill spanning the bar
        val indicatorX = bmiToX(
            left, right, bmi.coerceIn(MIN_BMI, MAX_BMI)
        )
        // The BMI was clamped to 12–36, so an out-of-range value sits at a bar end. The 3dp marker
        // spans 1dp–14dp, past the bar's 5–10dp band.
        paint.color = currentColor
        canvas.drawRoundRect(
            indicatorX - 1.5f * density,  density,
            indicatorX + 1.5f * density, 14f*density,
            1.5f * density, 1.5f * density, paint
        )

        // Zone labels — small text below segment boundaries
        paint.color = labelColor

        // scaledDensity makes the label size follow the user's font scale.
        paint.textSize = 11f * resources.displayMetrics.scaledDensity
        paint.textAlign = Paint.Align.CENTER
        val descent = paint.fontMetrics.descent
        // Only draw labels at major thresholds
        val labelY = height - descent - 2f * density
        // Labels sit on a baseline one descent plus 2dp above the view's bottom, so the view needs
        // room below the bar.
        canvas.drawText("18.5", bmiToX(left, right, 18.5), labelY, paint)
        canvas.drawText("28", bmiToX(left, right, 28.0), labelY, paint)

        // Show 24 if there's enough room between 24 and 28
        val x24left  = bmiToX(left, right, 24.0)
        val x24right = bmiToX(left, right, 28.0)
        // The 24 label is drawn only when the 24–28 span exceeds its text width plus 5dp, while
        // 18.5 and 28 are always drawn.
        if (x24right - x24left > paint.measureText("24") + 5f * density) {
            canvas.drawText("24", bmiToX(left, right, 24.0), labelY, paint)
        }

    }
}
