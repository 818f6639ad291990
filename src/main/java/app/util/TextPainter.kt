package app.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import java.text.DecimalFormat

/** Text drawing for exported report pictures. */
object TextPainter {
    /** Ink of text drawn without a colour of its own. */
    val DEFAULT_COLOR = Color.rgb(33, 37, 41)

    /**
     * Draws [text] with its baseline at [y]. [defaults] marks the arguments left at their defaults:
     * 64 keeps the text regular instead of bold, 128 aligns it left, 256 leaves its width free,
     * 512 uses [DEFAULT_COLOR]. A [maxWidth] above 0 shrinks the text until it fits.
     */
    @JvmStatic
    fun drawText(paint: Paint, canvas: Canvas, text: String, x: Float, y: Float, size: Float, align: Paint.Align?, maxWidth: Float, color: Int, defaults: Int) {
        paint.typeface = if (defaults and 64 != 0) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        paint.textAlign = if (defaults and 128 != 0 || align == null) Paint.Align.LEFT else align
        paint.color = if (defaults and 512 != 0) DEFAULT_COLOR else color
        paint.textSize = size
        val width = if (defaults and 256 != 0) 0f else maxWidth
        if (width > 0f) {
            while (paint.textSize > 1f && paint.measureText(text) > width) paint.textSize -= 1f
        }
        canvas.drawText(text, x, y, paint)
    }

    /** Cents as currency units, e.g. 123456 as 1,234.56 with "#,##0.00". */
    @JvmStatic
    fun formatCents(format: DecimalFormat, cents: Long): String = format.format(cents / 100.0)

    /**
     * One legend row under the donut, 76px apart from 1160: colour dot, name, and right-aligned
     * amount with its share of [total].
     */
    @JvmStatic
    fun drawCategoryRow(paint: Paint, canvas: Canvas, total: Long, secondaryColor: Int, format: DecimalFormat, name: String, amountCent: Long, color: Int, index: Int) {
        val y = 1160f + index * 76f
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawCircle(92f, y - 10f, 10f, paint)
        drawText(paint, canvas, name, 120f, y, 28f, null, 0f, 0, 960)
        val share = if (total > 0) amountCent * 100.0 / total else 0.0
        drawText(paint, canvas, String.format("%.1f%%", share), 760f, y, 24f, Paint.Align.RIGHT, 0f, secondaryColor, 320)
        drawText(paint, canvas, formatCents(format, amountCent), 1000f, y, 28f, Paint.Align.RIGHT, 0f, 0, 832)
    }
}
