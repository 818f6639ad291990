/*
 * Draws a dashed guide grid over the displayed image. It places verLine vertical lines and horLine
 * horizontal lines so they split the measured width and height into equal bands.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.Belnofen.WoodenLetter.R
import java.math.BigDecimal

class LineImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * These count the lines inside the grid, not the cells, so 2 gives three bands. Setting them
     * does not call invalidate, so a new value shows on the next draw.
     */
    var verLine: Int = 2
    var horLine: Int = 2
    private val dottedPaint = Paint()

    init {
        dottedPaint.style = Paint.Style.STROKE
        dottedPaint.isAntiAlias = true
        dottedPaint.strokeWidth = 3f
        dottedPaint.color = context.getColor(R.color.light_black)
        dottedPaint.pathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var step = verLine + 1
        // Spacing is the width divided by (verLine + 1), rounded half up to five decimals. For
        // example, a width of 900 with 2 lines gives 300, so lines are drawn at x = 300 and 600.
        var huaX = BigDecimal.valueOf(measuredWidth.toLong()).divide(BigDecimal.valueOf(step.toLong()), 5, BigDecimal.ROUND_HALF_UP).toFloat()
        // When verLine is 0 the range is empty and no vertical line is drawn.
        for (i in 1..verLine) {
            canvas.drawLine(i * huaX, 0.toFloat(), i * huaX, measuredHeight.toFloat(), dottedPaint)
        }

        step = horLine + 1
        huaX = BigDecimal.valueOf(measuredHeight.toLong()).divide(BigDecimal.valueOf(step.toLong()), 5, BigDecimal.ROUND_HALF_UP).toFloat()
        for (i in 1..horLine) {
            canvas.drawLine(0.toFloat(), i * huaX, measuredWidth.toFloat(), i * huaX, dottedPaint)
        }
    }

}
