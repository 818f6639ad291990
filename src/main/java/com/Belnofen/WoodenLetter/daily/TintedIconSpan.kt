/*
 * Draws a drawable as a square icon inside text, tinted with the current paint colour. The icon
 * takes size plus padding of width and is centred vertically on the text.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class TintedIconSpan(
    private val drawable: Drawable,
    private val size: Int,
    private val padding: Int,
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int = size + padding

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val color = paint.color
        drawable.setTint(color)
        drawable.setBounds(0, 0, size, size)

        val fm = paint.fontMetrics
        // Ascent is negative, so with ascent -30, descent 10 and baseline 100 the centre is 90.
        val centerY = y + (fm.ascent + fm.descent) / 2f

        // Restoring undoes the translate for later drawing.
        val saved = canvas.save()
        canvas.translate(x + padding, centerY - size / 2f)
        drawable.draw(canvas)
        canvas.restoreToCount(saved)
    }
}
