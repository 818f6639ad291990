/*
 * Rewrites the height spec as AT_MOST with the smallest allowed height before LinearLayout
 * measures, so shorter content still wraps and taller content is capped.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.R

/**
 * 将表单高度限制在配置的最大高度、可见窗口高度的 90% 以及父布局给出的高度以内。
 */
class DailyHabitSheetLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val visibleFrame = Rect().also(::getWindowVisibleDisplayFrame)
        val target = resources.getDimensionPixelSize(R.dimen.dd_habit_sheet_max_height)
        // Example: a 600 px target with a 1000 px visible frame gives min(600, 900) = 600. An
        // empty frame falls back to the target alone.
        val usable = if (visibleFrame.height() > 0) minOf(target, visibleFrame.height() * 9 / 10) else target
        val limited = if (
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
        ) {
            usable
        } else {
            usable.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        }
        // coerceAtLeast(1) keeps the cap at one pixel or more when the parent offers zero.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limited.coerceAtLeast(1), MeasureSpec.AT_MOST))
    }
}
