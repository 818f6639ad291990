/*
 * Draws its text as a ReplacementSpan and strokes a dashed line a fixed offset below the baseline.
 * The constructor builds a private stroke paint and sets the offset in pixels. draw() renders the
 * text with the caller's paint. It then measures the constructor's string with that same paint and
 * draws the dashed line that wide using the private paint.
 */
package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

import common.UiUtils

class DashedUnderlineSpan(context: Context, color: Int, private val text: String) :
        ReplacementSpan() {

    private var paint = Paint()

    private var textWidth: Float
    private var baselineOffset = 1f

    init {
        val strokeWidth = UiUtils.dpToPx(2)
        val dotLength = UiUtils.dpToPx(5)
        baselineOffset = UiUtils.dpToPx(4).toFloat()

        paint.apply {
            this.color = color
            style = Paint.Style.STROKE
            // The on and off intervals are both dotLength, so dashes and gaps are the same length,
            // starting at phase 0.
            pathEffect =
                    DashPathEffect(
                            floatArrayOf(dotLength.toFloat(), dotLength.toFloat()),
                            0f
                    )
            this.strokeWidth = strokeWidth.toFloat()
            isFakeBoldText = true
        }
        // This is only a character count; draw() replaces it with a pixel width before the line is
        // drawn.
        textWidth = text.length.toFloat()
    }

    override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
    ) {
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        // The width comes from the stored string, not the start..end range passed in, so the line
        // length follows the constructor's text.
        textWidth = paint.measureText(this.text)
        val path = Path()
        path.moveTo(x, y + baselineOffset)
        path.lineTo(x + textWidth, y + baselineOffset)
        // The underline uses the span's own dashed paint, not the text paint
        canvas.drawPath(path, this.paint)
    }

    override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
    ): Int = paint.measureText(text, start, end).toInt()

}
