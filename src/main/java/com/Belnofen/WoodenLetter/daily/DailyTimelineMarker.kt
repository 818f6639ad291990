/*
 * Draws a timeline node, a filled dot on a line, using the theme's accent colour. In vertical mode
 * the line runs through the dot at anchorY or a default height, and the flags first and last drop
 * the segment above or below it. In horizontal mode the dot sits at mid height and the flags drop
 * the left or right segment, swapped for right-to-left layouts. Changing anchorY redraws the view,
 * while changing first or last does not invalidate by itself.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.Belnofen.WoodenLetter.ThemeStyleables
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlin.math.min

class DailyTimelineMarker constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = WoodUtils.getAccentColor(context)
    }
    private val radius: Float
    private val defaultAnchorY: Float
    private val horizontal: Boolean
    /**
     * null selects the styled default anchor, capped at half the height.
     */
    var anchorY: Float? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            invalidate()
        }
    var first: Boolean = false
    var last: Boolean = false

    init {
        context.obtainStyledAttributes(attrs, ThemeStyleables.DailyTimelineMarker).apply {
            try {
                horizontal = getBoolean(0, false)
                radius = getDimension(3, 0f)
                defaultAnchorY = getDimension(2, 0f)
                // The line thickness defaults to 1 pixel when the attribute is absent.
                paint.strokeWidth = getDimension(1, 1f)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        // Example: height 40 and default 30 give min(20, 30) = 20, while an anchorY of 50 is
        // clamped to 40.
        val cy = (anchorY ?: min(height / 2f, defaultAnchorY)).coerceIn(0f, height.toFloat())
        if (horizontal) {
            val midY = height / 2f
            // In RTL the logical first node is drawn on the right, so the flags swap sides.
            val logicalFirst = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) last else first
            val logicalLast = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) first else last
            if (!logicalFirst) {
                canvas.drawLine(0f, midY, cx, midY, paint)
            }
            if (!logicalLast) {
                canvas.drawLine(cx, midY, width.toFloat(), midY, paint)
            }
            canvas.drawCircle(cx, midY, radius, paint)
            return
        }
        // Vertical mode ignores layout direction, since the segments run top to bottom.
        if (!first) {
            canvas.drawLine(cx, 0f, cx, cy, paint)
        }
        if (!last) {
            canvas.drawLine(cx, cy, cx, height.toFloat(), paint)
        }
        canvas.drawCircle(cx, cy, radius, paint)
    }

}
