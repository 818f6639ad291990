/*
 * Draws a page preview from a PageSlot: the paper is scaled to fit inside an 8 dp inset, centered
 * and filled white. The bitmap is then stretched over the page, and the page gets a solid gray
 * border and a dashed rectangle for its printable area. Nothing is drawn until paper is set.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.pdf.layout.PageSlot

class PrintPaperView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Paper size and the printable rect are scaled by the same factor, so they must share one
     * unit.
     */
    internal var paper: PageSlot? = null
    internal var bitmap: Bitmap? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentPaper = paper ?: return
        val paperWidth = currentPaper.width
        val paperHeight = currentPaper.height
        val inset = (8 * resources.displayMetrics.density)

        // Scale the paper so it fits the view
        val availableWidth = width - 2 * inset
        val availableHeight = height - 2 * inset
        // The smaller ratio keeps the whole page visible. For a 210 by 297 page in 400 by 600 of
        // space, min(1.905, 2.02) = 1.905, so the width decides the fit.
        val scale = minOf(availableWidth / paperWidth, availableHeight / paperHeight).toFloat()
        val scaledWidth = (paperWidth * scale).toFloat()
        val scaledHeight = (paperHeight * scale).toFloat()

        // Paper rectangle in canvas coordinates
        val left = (width - scaledWidth) / 2f
        val top = (height - scaledHeight) / 2f
        val paperRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawRect(paperRect, paint)

        bitmap?.takeIf { !it.isRecycled }
            ?.let { canvas.drawBitmap(it, null, paperRect, paint) }

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.displayMetrics.density
        // The border color is a fixed gray, independent of the theme.
        paint.color = 0xFFB6BDC1.toInt()
        canvas.drawRect(paperRect, paint)

        paint.pathEffect = DashPathEffect(floatArrayOf(6f, 5f), 0f)
        paint.color = 0xFFD5D9DB.toInt()
        // The printable rect is in paper coordinates and is shifted by the page's top-left corner
        // after scaling.
        val slot = currentPaper.printable
        canvas.drawRect(
            left + (slot.left * scale).toFloat(),
            top + (slot.top * scale).toFloat(),
            left + (slot.right * scale).toFloat(),
            top + (slot.bottom * scale).toFloat(),
            paint,
        )
        // Resets the shared paint so the next draw starts as a fill with no dash.
        paint.pathEffect = null
        paint.style = Paint.Style.FILL
    }
}
