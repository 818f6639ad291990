/*
 * Draws a square grid of faint lines over the whole view, using the timeline grid colour looked up
 * through the notes view.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.Belnofen.WoodenLetter.R

class TimelineGridView(
    activity: DailyItemsActivity, notesView: DailyNotesView
) : View(activity) {
    val gridPaint = Paint().apply {
        val accent = notesView.colorOf(R.color.dd_timeline_grid)
        // Keeps the colour's hue and scales its alpha to 60%, so an opaque 255 becomes 153.
        color = Color.argb(
            (Color.alpha(accent) * 0.6f).toInt(), Color.red(accent), Color.green(accent),
            Color.blue(accent)
        )
        strokeWidth = 0.4f * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // The cell is 14dp, for example 28px at density 2, with lines starting at 0 on both axes.
        val cell = 14f * resources.displayMetrics.density
        var x = 0f
        while (x < width) {
            canvas.drawLine(x, 0f, x, height.toFloat(), gridPaint)
            x += cell
        }
        var y = 0f
        while (y < height) {
            canvas.drawLine(0f, y, width.toFloat(), y, gridPaint)
            y += cell
        }
    }
}
