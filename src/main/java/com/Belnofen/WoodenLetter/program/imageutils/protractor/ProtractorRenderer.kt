/*
 * Draws one fixed illustration into a new bitmap: a graph-paper grid, a filled four-sided outline
 * with an inset line, dashed guides with crosshair markers, and dimension lines labelled with the
 * outline's width and height. All drawing happens in a 360 by 285 unit space that is scaled by 4,
 * so the bitmap is 1440 by 1140 pixels. A single Paint is reused for every step, so each step sets
 * the style, colour, stroke width and path effect it needs. drawMarker also changes the style and
 * colour as a side effect.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path

internal object ProtractorRenderer {
    private val backgroundColor = Color.rgb(238, 242, 232)
    private val gridColor = Color.rgb(220, 230, 216)
    private val gridMajorColor = Color.rgb(204, 220, 202)
    private val fillColor = Color.rgb(228, 236, 224)
    private val strokeColor = Color.rgb(83, 104, 89)
    private val accentColor = Color.rgb(133, 156, 138)

    fun render(): Bitmap {
        // The coordinates below are in units, and the canvas scale maps each unit to 4 pixels, so
        // x 360 lands at pixel 1440.
        val scale = 4
        val width = 360
        val height = 285
        val bitmap = Bitmap.createBitmap(
            width * scale,
            height * scale,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.scale(scale.toFloat(), scale.toFloat())
        canvas.drawColor(backgroundColor)

        val grid = 14
        paint.strokeWidth = 0.65f
        for (x in 0..width step grid) {
            // Every fifth line is a major line: with a 14-unit step, the lines at 0, 70, 140, 210
            // and 280 get the darker colour.
            paint.color = if (x % (grid * 5) == 0) gridMajorColor else gridColor
            canvas.drawLine(x + 0.5f, 0f, x + 0.5f, height.toFloat(), paint)
        }
        for (y in 0..height step grid) {
            paint.color = if (y % (grid * 5) == 0) gridMajorColor else gridColor
            canvas.drawLine(0f, y + 0.5f, width.toFloat(), y + 0.5f, paint)
        }

        val shape = Path()
        shape.moveTo(49f, 216f)
        shape.lineTo(307f, 216f)
        shape.lineTo(307f, 54f)
        shape.lineTo(265f, 54f)
        // close() joins 265,54 back to 49,216, which gives the shape a slanted left edge.
        shape.close()

        // The paint is still in its default FILL style here, so this pass fills the shape before
        // the stroke pass outlines it.
        paint.color = fillColor
        canvas.drawPath(shape, paint)
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = 1.7f
        canvas.drawPath(shape, paint)
        paint.strokeWidth = 0.8f
        paint.color = accentColor
        val shoulder = Path()
        shoulder.moveTo(87f, 204f)
        shoulder.lineTo(295f, 204f)
        shoulder.lineTo(295f, 69f)
        shoulder.lineTo(270f, 69f)
        canvas.drawPath(shoulder, paint)

        // Dashes and gaps are each 3.5 units long; the effect is cleared afterwards so that later
        // lines are solid.
        paint.pathEffect = DashPathEffect(floatArrayOf(3.5f, 3.5f), 0f)
        canvas.drawLine(280f, 68f, 280f, 207f, paint)
        canvas.drawLine(131f, 188f, 280f, 188f, paint)
        paint.pathEffect = null
        // Each marker first paints a background-coloured disc, which hides the dashed line
        // underneath it.
        drawMarker(canvas, paint, 280f, 91f)
        drawMarker(canvas, paint, 280f, 139f)
        drawMarker(canvas, paint, 231f, 188f)
        drawMarker(canvas, paint, 158f, 188f)

        // drawMarker left the style at STROKE and the colour set, so both are reset here.
        paint.style = Paint.Style.FILL
        paint.color = accentColor
        paint.strokeWidth = 0.75f
        canvas.drawLine(49f, 223f, 49f, 250f, paint)
        canvas.drawLine(307f, 223f, 307f, 250f, paint)
        // The bottom dimension spans x 49 to 307, which is the shape's 258-unit width; the short
        // diagonals mark its ends.
        canvas.drawLine(49f, 243f, 307f, 243f, paint)
        canvas.drawLine(45f, 247f, 53f, 239f, paint)
        canvas.drawLine(303f, 247f, 311f, 239f, paint)

        canvas.drawLine(313f, 54f, 337f, 54f, paint)
        canvas.drawLine(313f, 216f, 337f, 216f, paint)
        // The right dimension spans y 54 to 216, which is the shape's 162-unit height.
        canvas.drawLine(330f, 54f, 330f, 216f, paint)
        canvas.drawLine(326f, 58f, 334f, 50f, paint)
        canvas.drawLine(326f, 220f, 334f, 212f, paint)

        paint.color = strokeColor
        paint.textSize = 10f
        paint.textAlign = Paint.Align.CENTER
        // Centred at x 178, midway between 49 and 307.
        canvas.drawText("258", 178f, 260f, paint)
        canvas.save()
        // Rotating about the text anchor makes the label read upward, placed at y 135, midway
        // between 54 and 216; restore() then undoes the rotation.
        canvas.rotate(-90f, 342f, 135f)
        canvas.drawText("162", 342f, 135f, paint)
        canvas.restore()
        return bitmap
    }

    private fun drawMarker(canvas: Canvas, paint: Paint, x: Float, y: Float) {
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        canvas.drawCircle(x, y, 7.5f, paint)
        paint.style = Paint.Style.STROKE
        paint.color = accentColor
        canvas.drawCircle(x, y, 7.5f, paint)
        // The crosshair arms reach 11 units from the centre, 3.5 units beyond the 7.5-unit circle.
        canvas.drawLine(x - 11f, y, x + 11f, y, paint)
        canvas.drawLine(x, y - 11f, x, y + 11f, paint)
    }
}
