/*
 * Draws one horizontal budget bar for a single BudgetProgress: a rounded track, a spent segment
 * and, while budget remains, a remaining segment plus a short vertical marker at the split. onDraw
 * derives every position from the item's cent amounts and the view's current size, reusing a
 * single Paint.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

class BudgetProgressView(
    context: BookkeepingBudgetActivity,
    val item: BudgetProgress,
    private val trackColor: Int,
    private val spentColor: Int,
    private val remainingColor: Int,
    private val markerColor: Int
) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before layout the width is 0, so nothing is drawn.
        if (width == 0) return
        val centerY = height / 2f
        val radius = 3f * density
        val trackRect = RectF(0f, centerY - radius, width.toFloat(), centerY + radius)
        val trackPath = Path().apply { addRoundRect(trackRect, radius, radius, Path.Direction.CW) }

        paint.color = trackColor
        canvas.drawPath(trackPath, paint)

        // The split is the smaller of spent and limit divided by the larger, times the width. With
        // spent 300, limit 1200 and a width of 400px, the split is at 100px. When overspent at
        // 1500 against 1200, it moves to 320px and marks where the limit was reached.
        val boundary = (minOf(item.spentCent, item.budget.limitCent).toDouble() /
            maxOf(item.spentCent, item.budget.limitCent) * width.toDouble()).toFloat()
        val state = canvas.save()
        // Clipping to the rounded track keeps the square-ended rectangles inside its rounded ends.
        // Restoring the clip before the marker is drawn lets the 5dp half-height marker extend
        // past the 3dp track.
        canvas.clipPath(trackPath)
        paint.color = spentColor
        canvas.drawRect(0f, trackRect.top, boundary, trackRect.bottom, paint)
        if (item.remainingCent > 0L) {
            paint.color = remainingColor
            canvas.drawRect(boundary, trackRect.top, width.toFloat(), trackRect.bottom, paint)
        }
        canvas.restoreToCount(state)

        if (item.remainingCent > 0L) {
            paint.color = markerColor
            paint.strokeWidth = 1.5f * density
            canvas.drawLine(boundary, centerY - 5f * density, boundary, centerY + 5f * density, paint)
        }
    }
}
