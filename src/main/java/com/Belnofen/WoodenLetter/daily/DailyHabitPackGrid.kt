package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.widget.NestedScrollView
import kotlin.math.max

/**
 * The icons of one habit pack in equal square cells: two rows that scroll sideways, or, when
 * [expanded], all rows of [visibleColumns] cells.
 */
class DailyHabitPackGrid(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private val cellSize = (56 * resources.displayMetrics.density).toInt()

    var expanded = false
        set(value) {
            field = value
            requestLayout()
        }

    /** How many cells fit across the screen. */
    val visibleColumns: Int
        get() = max(1, (resources.displayMetrics.widthPixels - paddingLeft - paddingRight) / cellSize)

    private val columns get() = if (expanded) visibleColumns else max(1, (childCount + 1) / 2)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
        val rows = if (childCount == 0) 0 else (childCount + columns - 1) / columns
        setMeasuredDimension(columns * cellSize + paddingLeft + paddingRight, rows * cellSize + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val left = paddingLeft + i % columns * cellSize
            val top = paddingTop + i / columns * cellSize
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize)
        }
    }
}

/** The collapsed grid's sideways scroll. */
class DailyHabitPackScroll(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    /** Scrolls so that [cell] (a cell of the grid inside) stands in the middle. */
    fun scrollToLayout(cell: View?) {
        cell ?: return
        smoothScrollTo(cell.left + cell.width / 2 - width / 2, 0)
    }
}

/** The expanded grid's scroll. */
class DailyHabitPackExpandedScroll(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    /** Scrolls so that [cell] (a cell of the grid inside) stands in the middle. */
    fun scrollToLayout(cell: View?) {
        cell ?: return
        smoothScrollTo(0, cell.top + cell.height / 2 - height / 2)
    }
}
