/*
 * Draws the timeline by giving each visible list row a vertical line segment at 27 dp from the
 * left, plus a 6 dp dot for Day rows. Row data comes from the adapter of the DailyNotesView it is
 * given, and the footer row is skipped.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R

// Draws the timeline line and date dots of a DailyNotesView list (mode 0).
class KeylineDecoration : RecyclerView.ItemDecoration {
    private val mode: Int
    private val paint: Paint
    /**
     * Stored as Any and cast back to DailyNotesView in onDraw when mode is 0.
     */
    private val target: Any

    constructor(view: DailyNotesView) {
        mode = 0
        target = view
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = view.sageColor
            strokeWidth = view.resources.displayMetrics.density
        }
    }

    override fun onDraw(
        canvas: Canvas,
        view: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (mode != 0) {
            super.onDraw(canvas, view, state)
            return
        }
        val notesView = target as DailyNotesView
        val factory = notesView.viewFactory
        val lineX = factory.dpToPx(27).toFloat()
        // Only attached children are visited. Because onDraw runs before the children are drawn,
        // the line sits beneath the row content.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val pos = view.getChildAdapterPosition(child)
            // getOrNull skips children with no adapter position (-1) or a position outside the
            // current list.
            val item = notesView.adapter.currentList.getOrNull(pos) ?: continue
            if (item == FooterItem.FOOTER) continue
            val midY = (child.top + child.bottom) / 2f
            // The first row's line starts 18 dp above its middle, not at its top. For a row from
            // 100 to 200 px at density 2, it starts at 150 - 36 = 114. Other rows run from top to
            // bottom, so their segments join into one line.
            val startY = if (pos == 0) midY - factory.dpToPx(18).toFloat() else child.top.toFloat()
            canvas.drawLine(lineX, startY, lineX, child.bottom.toFloat(), paint)
            if (item is Day) {
                canvas.drawCircle(lineX, midY, factory.dpToPx(6).toFloat(), paint)
            }
        }
    }
}
