package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import app.ui.util.SheetUtils
import java.util.Locale

/**
 * Draws measured marks over an image: each mark's rays from its vertex (the first point) to the
 * others, in the source's display pixels that the canvas maps ([width] and [height] are that
 * size), a dot on every point and the angle at the vertex, with the number written for [locale].
 * [unit] scales strokes and text to the source.
 */
class MarksDrawer(private val locale: Locale) {
    fun draw(canvas: Canvas, marks: List<ProtractorMark>, width: Int, height: Int, unit: Float) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.rgb(255, 193, 7)
        paint.strokeWidth = 2f * unit
        paint.textSize = 14f * unit
        for (mark in marks) {
            val path = Path()
            val vertex = mark.points.firstOrNull() ?: continue
            for (p in mark.points.drop(1)) {
                path.moveTo(vertex.x.toFloat(), vertex.y.toFloat())
                path.lineTo(p.x.toFloat(), p.y.toFloat())
            }
            paint.style = Paint.Style.STROKE
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            for (p in mark.points) canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), 4f * unit, paint)
            val angle = SheetUtils.calculateTriangle(mark.points) ?: continue
            canvas.drawText(String.format(locale, "%.1f°", angle.degrees),
                vertex.x.toFloat() + 8f * unit, vertex.y.toFloat() - 8f * unit, paint)
        }
    }
}
