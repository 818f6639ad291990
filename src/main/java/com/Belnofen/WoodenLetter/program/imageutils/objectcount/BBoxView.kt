/*
 * Draws detection boxes as circles over an image. setBBoxData stores each box's coordinates and
 * redraws, and onDraw multiplies them by scale to get view pixels, so scale and the paint colors
 * must be set before drawing.
 */
package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import android.graphics.Canvas
import android.graphics.Paint
import com.Belnofen.WoodenLetter.model.DetectionModelResult

class BBoxView(context: android.content.Context, attrs: android.util.AttributeSet?) :
    android.view.View(context, attrs, 0) {
    private var bboxData: List<List<Number>> = emptyList()
    var paintColor: Int = android.graphics.Color.RED
    /**
     * Both paints copy paintColor once when they are built, and later changes to paintColor do not
     * reach them, so callers set paint.color directly.
     */
    val paint: android.graphics.Paint = Paint().apply {
        color = paintColor
        style = Paint.Style.STROKE
        strokeWidth = 2.5f
    }
    val dotPaint: android.graphics.Paint
    var scale: Float = 0f

    init {
        dotPaint = Paint().apply {
            color = paintColor
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each box is [left, top, right, bottom]; a circle is drawn inside it
        for (box in bboxData) {
            val minX = box[0].toDouble() * scale
            val maxX = box[2].toDouble() * scale
            val centerX = ((maxX + minX) / 2).toFloat()
            val minY = box[1].toDouble() * scale
            val maxY = box[3].toDouble() * scale
            val centerY = ((maxY + minY) / 2).toFloat()
            // Radius is half the scaled width, and box height is ignored. For example, box [10,
            // 20, 50, 40] at scale 2 gives center (60, 60) and radius 40.
            val radius = ((box[2].toDouble() * scale - box[0].toDouble() * scale) / 2).toFloat()
            canvas.drawCircle(centerX, centerY, radius, paint)
            canvas.drawCircle(centerX, centerY, 5f, dotPaint)
        }
    }

    fun setBBoxData(detectionModelResult: List<DetectionModelResult.ResultData.BoxInfo>) {
        bboxData = detectionModelResult.map { it.bbox }
        invalidate()
    }
}
