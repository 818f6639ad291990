/*
 * Draws a pill-shaped highlight that follows the pager between tab titles. onPositionDataProvide
 * stores one Rect per title, onPageScrolled blends the rect at position with the next one into
 * area and invalidates, and onDraw fills area. Until positions arrive, scroll events are ignored
 * and area stays zero-sized.
 */
package indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import navigator.PagerIndicator

/**
 * A tab indicator that fills the selected title's area with a rounded shape of fillColor and
 * slides between titles while the pages scroll.
 */
class FillIndicator(context: Context) : View(context), PagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val area = RectF()
    private var positions: List<Rect> = emptyList()

    fun setFillColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onPositionDataProvide(positions: List<Rect>) {
        this.positions = positions
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // Clamping keeps both indices in range, so on the last page next equals current and the
        // fill stays put.
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        // Each edge moves linearly: with current.left 0, next.left 120 and positionOffset 0.25,
        // left becomes 30.
        area.set(
            current.left + (next.left - current.left) * positionOffset,
            current.top + (next.top - current.top) * positionOffset,
            current.right + (next.right - current.right) * positionOffset,
            current.bottom + (next.bottom - current.bottom) * positionOffset
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = area.height() / 2f
        canvas.drawRoundRect(area, radius, radius, paint)
    }
}
