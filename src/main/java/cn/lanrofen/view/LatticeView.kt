/*
 * Draws a grid of evenly spaced horizontal and vertical lines over the view's area. The
 * constructor reads the spacing, stroke width and color from styled attributes into gridPaint and
 * gridSize. onMeasure stores the size only when the parent gives an exact size, and onDraw builds
 * the line coordinates from that stored size, drawing nothing while either stored side is zero.
 */
package cn.lanrofen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.Belnofen.WoodenLetter.ThemeStyleables
import com.Belnofen.WoodenLetter.util.helper.ThemeManager

class LatticeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val gridPaint =
        Paint().apply {
            color = 0x22BDBDBD
            strokeWidth = 2f
        }

    /**
     * Spacing between lines in pixels. Attribute index 0 overrides it, and the init block keeps it
     * at least 1 so that the divisions in onDraw give a finite line count.
     */
    private var gridSize = 40f

    var lineColor: Int = 0x22BDBDBD
    /**
     * Set only by onMeasure from EXACTLY specs and 0 until then, which makes onMeasure report 0
     * and onDraw skip drawing.
     */
    private var height: Int = 0
    private var width: Int = 0

    init {
        setWillNotDraw(false)
        val typedArray = context.obtainStyledAttributes(attrs, ThemeStyleables.LatticeView)
        // Attribute index 2 sets the color, and without it the default is dimmer in night mode.
        // The value is copied into gridPaint only here in the constructor.
        lineColor = typedArray.getColor(
            2, if (ThemeManager.isNightModeEnabled()) {
                0x11BDBDBD
            } else {
                0x22BDBDBD
            }
        )
        gridPaint.color = lineColor
        gridSize = typedArray.getDimension(0, gridSize)
        if (gridSize < 1f) gridSize = 1f
        var strokeWidth = typedArray.getDimension(1, 2f)
        if (strokeWidth < 0.1f) strokeWidth = 0.1f
        gridPaint.strokeWidth = strokeWidth
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this.width != 0 && this.height != 0) {
            // 绘制水平线
            val horizontalLines = ((this.height / gridSize).toInt()).let { FloatArray((it + 1) * 4) }
            // drawLines reads four floats per line. For example, height 100 and gridSize 40 give
            // 2.5, truncated to 2, so the array holds 12 floats. Starting at 1 leaves slot 0 as a
            // zero-length line at the origin, so lines fall at y = 40 and 80 and none at y = 0.
            for (i in 1 until horizontalLines.size / 4) {
                val index = i * 4
                horizontalLines[index] = 0f
                horizontalLines[index + 1] = i * gridSize
                horizontalLines[index + 2] = this.width.toFloat()
                horizontalLines[index + 3] = i * gridSize
            }
            canvas.drawLines(horizontalLines, this.gridPaint)

            // 绘制垂直线
            val verticalLines =
                ((this.width / gridSize).toInt()).let { FloatArray((it + 1) * 4) }
            // This loop starts at 0, so a line is drawn at x = 0. For example, width 130 with
            // gridSize 40 gives 3 + 1 = 4 lines at x = 0, 40, 80 and 120.
            for (i in 0 until verticalLines.size / 4) {
                val index = i * 4
                verticalLines[index] = i * this.gridSize
                verticalLines[index + 1] = 0f
                verticalLines[index + 2] = i * this.gridSize
                verticalLines[index + 3] = this.height.toFloat()
            }
            canvas.drawLines(verticalLines, this.gridPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            this.width = widthSize
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            this.height = heightSize
        }

        // A non-exact dimension keeps the value stored before, starting at 0. invalidate requests
        // a redraw after every measure pass.
        setMeasuredDimension(this.width, this.height)
        invalidate()
    }
}
