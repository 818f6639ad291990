package app.learning

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.widget.LinearLayout

/** Vertical layout framed by left and right bracket lines, with an optional dashed division line. */
class BracketView(
    @JvmField val position: Int,   // dashed line at position/count of the inner width; 0 or less = none
    @JvmField val count: Int,      // number of equal spaces the inner width is divided into
    context: LearningActivity,
) : LinearLayout(context) {
    @JvmField val t = LearnTheme(context)
    @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        orientation = VERTICAL
        setPadding(t.dp(18), t.dp(6), t.dp(18), t.dp(6))
        // LinearLayout skips onDraw unless this flag is cleared, so the brackets would not appear.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The paint is shared and changed below, so color and width are set again on every draw.
        paint.color = t.textColor
        paint.strokeWidth = t.dp(2).toFloat()
        paint.style = Paint.Style.STROKE
        val pad = t.dp(3).toFloat()
        val top = t.dp(8).toFloat()
        val bottom = height - t.dp(8).toFloat()
        val size = t.dp(5).toFloat()
        // left  [
        canvas.drawPath(Path().apply {
            moveTo(pad + size, top); lineTo(pad, top)
            lineTo(pad, bottom); lineTo(pad + size, bottom)
        }, paint)
        // right ]
        canvas.drawPath(Path().apply {
            moveTo(width - pad - size, top); lineTo(width - pad, top)
            lineTo(width - pad, bottom); lineTo(width - pad - size, bottom)
        }, paint)
        // dashed division line
        if (position > 0) {
            paint.color = t.borderColor
            paint.strokeWidth = t.dp(1).toFloat()
            paint.pathEffect = DashPathEffect(floatArrayOf(t.dp(3).toFloat(), t.dp(3).toFloat()), 0f)
            val inset = paddingLeft.toFloat()
            val usable = width - paddingLeft - paddingRight
            // Converting to float before dividing keeps fractions: at 1dp = 1px, width 300,
            // position 1, count 2 gives 18 + 264 * 1 / 2 = 150.
            val x = inset + usable.toFloat() * position / count
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
            // Cleared so the next draw's brackets are not dashed.
            paint.pathEffect = null
        }
    }
}
