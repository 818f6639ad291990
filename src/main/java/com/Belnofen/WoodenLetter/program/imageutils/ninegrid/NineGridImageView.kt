/*
 * Draws a dashed grid with the same number of lines across and down over its image. It sizes
 * itself in onMeasure, taking the exact size when one is given and 300dp otherwise. onDraw spaces
 * the lines from that stored size, not from measuredWidth. Setting line redraws the view. Each
 * draw also saves the horizontal band height in gridSize.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.math.BigDecimal

class NineGridImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    /**
     * This is the number of lines inside the grid in each direction, so 2 gives a 3x3 grid.
     */
    var line: Int = 2
        set(value) {
            field = value
            invalidate()
        }
    private val dottedPaint = Paint()
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Set in onDraw and truncated to Int; it stays 0 until the view has been drawn once.
     */
    var gridSize: Int = 0

    init {
        dottedPaint.style = Paint.Style.STROKE
        dottedPaint.isAntiAlias = true
        dottedPaint.strokeWidth = 3f
        dottedPaint.color = context.getColor(R.color.light_black)
        dottedPaint.pathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The same step is used for both axes, so rows and columns always match in count.
        var step = line + 1
        // For example, a viewWidth of 900 with line = 2 gives 900 / 3 = 300.
        var huaX =
            BigDecimal.valueOf(viewWidth.toLong())
                .divide(
                    BigDecimal.valueOf(step.toLong()), 5, BigDecimal.ROUND_HALF_UP
                ).toFloat()
        for (i in 1..line) {
            canvas.drawLine(i * huaX, 0.toFloat(), i * huaX, viewHeight.toFloat(), dottedPaint)
        }

        huaX =
            BigDecimal.valueOf(viewHeight.toLong())
                .divide(
                    BigDecimal.valueOf(step.toLong()), 5, BigDecimal.ROUND_HALF_UP
                ).toFloat()
        for (i in 1..line) {
            canvas.drawLine(0.toFloat(), i * huaX, viewWidth.toFloat(), i * huaX, dottedPaint)
        }
        // Comes from the second spacing, which is the height band. A height of 1000 with line = 2
        // gives 333.33333, so gridSize is 333.
        this.gridSize = huaX.toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Without an exact size, fall back to 300dp
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize
        } else {
            viewWidth = WoodUtils.dpToPx(context, 300f)
        }
        if (heightMode == MeasureSpec.EXACTLY)
            viewHeight = heightSize
        else {
            viewHeight = WoodUtils.dpToPx(context, 300f)
        }
        // This replaces what super measured, so the drawable's own size never changes the view's
        // size.
        setMeasuredDimension(viewWidth, viewHeight)
    }

}
