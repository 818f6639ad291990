package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import java.util.Locale

/**
 * Draws measured marks over an exported image: each mark's rays through its points (given as
 * fractions of the source size), a dot on every point and the angle at the vertex, with the
 * number written for [locale]. [unit] scales strokes and text to the source.
 */
class MarksDrawer(private val locale: Locale) {
    fun draw(canvas: Canvas, marks: List<ProtractorMark>, width: Int, height: Int, unit: Float) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.rgb(255, 193, 7)
        paint.strokeWidth = 2f * unit
        paint.textSize = 14f * unit
        for (mark in marks) {
            val path = Path()
            mark.points.forEachIndexed { i, p ->
                val x = (p.x * width).toFloat()
                val y = (p.y * height).toFloat()
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            paint.style = Paint.Style.STROKE
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            for (p in mark.points) canvas.drawCircle((p.x * width).toFloat(), (p.y * height).toFloat(), 4f * unit, paint)
            val angle = ProtractorActivity.angleOf(mark.points) ?: continue
            val vertex = mark.points[1]
            canvas.drawText(String.format(locale, "%.1f°", angle.degrees),
                (vertex.x * width).toFloat() + 8f * unit, (vertex.y * height).toFloat() - 8f * unit, paint)
        }
    }
}
