package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionCategory
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionPalette
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionSnapshot
import common.showToastMessage

/** Comparison, toast and widget drawing helpers. */
object CommonUtils {
    /** Compares two values where null sorts first (Kotlin's compareValues). */
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int = compareValues(first, second)

    @JvmStatic
    fun showToastMessage(context: Context, message: CharSequence?) = context.showToastMessage(message)

    @JvmStatic
    fun showToastResource(context: Context, resId: Int) = context.showToastMessage(context.getString(resId))

    /**
     * Draws the composition donut: one arc a category, its sweep the category's share of the
     * total and its colour palette.colors[colorIndex]; arcs are parted by a gap of strokePx. A
     * snapshot without data draws the whole ring in the palette's empty colour.
     */
    @JvmStatic
    internal fun renderRingBitmap(
        snapshot: BookkeepingCompositionSnapshot,
        sizePx: Int,
        strokePx: Float,
        palette: BookkeepingCompositionPalette
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val ringWidth = sizePx * 0.18f
        val inset = ringWidth / 2f
        val bounds = RectF(inset, inset, sizePx - inset, sizePx - inset)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
        }
        val canvas = Canvas(bitmap)
        val categories = (snapshot.categories as List<*>).filterIsInstance<BookkeepingCompositionCategory>()
        val total = categories.sumOf { it.amountCent.coerceAtLeast(0L) }
        if (!snapshot.hasData() || total <= 0L) {
            paint.color = palette.emptyRing
            canvas.drawArc(bounds, 0f, 360f, false, paint)
            return bitmap
        }
        // The gap is an arc length of strokePx on the ring's middle circle, in degrees.
        val gap = if (categories.size > 1) Math.toDegrees((strokePx / (bounds.width() / 2f)).toDouble()).toFloat() else 0f
        var start = -90f
        for (category in categories) {
            val sweep = 360f * category.amountCent.coerceAtLeast(0L) / total
            if (sweep > gap) {
                paint.color = palette.colors[Math.floorMod(category.colorIndex, palette.colors.size)]
                canvas.drawArc(bounds, start + gap / 2f, sweep - gap, false, paint)
            }
            start += sweep
        }
        return bitmap
    }
}
