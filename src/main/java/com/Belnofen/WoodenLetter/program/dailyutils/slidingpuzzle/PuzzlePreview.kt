/*
 * Draws a static thumbnail of a size-by-size sliding-puzzle grid, filling every cell but the last
 * with a rounded tile in the theme's shadow color, scaled from a 120-unit reference width to the
 * view's real width.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

class PuzzlePreview(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var size = 3
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = PuzzleTheme(context).tileShadow
        val scale = width / 120f
        val tile = width.toFloat() / size
        // Gap and corner radius shrink as size grows: size 3 gives gap max(2, 3.8) = 3.8 and
        // radius min(3, 8) = 3 reference units.
        val gap = max(2f, 5f - size * 0.4f) * scale
        val radius = min(3f, 120f / size / 5f) * scale
        // One tile less than the grid holds: the last cell stays empty
        repeat(size * size - 1) { index ->
            val left = index % size * tile
            val top = index / size * tile
            canvas.drawRoundRect(left, top, left + tile - gap, top + tile - gap, radius, radius, paint)
        }
    }
}
