/*
 * Arranges children in a grid of equal cells, each as wide as the widest child and as tall as the
 * tallest one. onMeasure measures every child at a width scaled up by the system font scale,
 * records the largest cell size and asks StatisticsGridPlanner.computeGridLayout for the column
 * count. onLayout then places child i by index alone, using the columns, maxCellWidth and
 * maxRowHeight fields that onMeasure left behind, so it relies on measurement having run first.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.Belnofen.WoodenLetter.ThemeStyleables

class DailyStatisticsGrid constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs) {
    private val maxColumns: Int
    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    /**
     * Starts at 1 so the index division in onLayout has a nonzero divisor before the first
     * measure.
     */
    private var columns = 1
    private var maxCellWidth = 0
    private var maxRowHeight = 0

    init {
        context.obtainStyledAttributes(attrs, ThemeStyleables.DailyStatisticsGrid).apply {
            try {
                // The column limit defaults to 5 and is clamped to 1..5.
                maxColumns = getInt(1, 5).coerceIn(1, 5)
                horizontalSpacing = getDimensionPixelSize(0, 0).coerceAtLeast(0)
                verticalSpacing = getDimensionPixelSize(2, 0).coerceAtLeast(0)
            } finally {
                recycle()
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children fill rows first, e.g. with 3 columns child 4 is in column 1 of row 1.
            val column = i % columns
            val row = i / columns
            val startX = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                // In RTL the cell origin is measured from the right padding edge and the child is
                // placed to its left.
                width - paddingRight - (column * (maxCellWidth + horizontalSpacing)) - child.measuredWidth
            } else {
                paddingLeft + column * (maxCellWidth + horizontalSpacing)
            }
            val startY = paddingTop + row * (maxRowHeight + verticalSpacing)
            child.layout(
                startX,
                startY,
                startX + child.measuredWidth,
                startY + child.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val outerWidth = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth = (outerWidth - paddingLeft - paddingRight).coerceAtLeast(0)

        maxCellWidth = 0
        maxRowHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A positive layout width is scaled by the font scale, with scales below 1 treated as
            // 1, and MATCH_PARENT, WRAP_CONTENT or 0 fall back to the inner width, e.g. width 100
            // at scale 1.3 becomes 130, but never more than availableWidth.
            val stretchedWidth = (resources.configuration.fontScale
                .coerceAtLeast(1f) * (child.layoutParams.width
                .takeIf { it > 0 }?.toFloat() ?: availableWidth.toFloat())).toInt()
                .coerceAtMost(availableWidth)

            child.measure(
                MeasureSpec.makeMeasureSpec(stretchedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            val itemHeight = child.measuredHeight
            val lpHeight = child.layoutParams.height.coerceAtLeast(0)
            // A child that comes out shorter than its explicit layout height is measured again at
            // exactly that height; negative layout heights become 0 and never trigger this.
            if (itemHeight < lpHeight) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(stretchedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                )
            }

            maxCellWidth = maxOf(maxCellWidth, child.measuredWidth)
            maxRowHeight = maxOf(maxRowHeight, child.measuredHeight)
        }

        columns = StatisticsGridPlanner.computeGridLayout(
            availableWidth = availableWidth,
            cellMaxWidth = maxCellWidth,
            horizontalSpacing = horizontalSpacing,
            verticalSpacing = verticalSpacing,
            childCount = childCount,
            maxColumns = maxColumns
        ).columns

        // Ceiling division, e.g. 7 children in 3 columns need 3 rows.
        val rows = (childCount + columns - 1) / columns
        setMeasuredDimension(
            resolveSize(outerWidth, widthMeasureSpec),
            resolveSize(
                paddingTop + paddingBottom + rows * maxRowHeight + (rows - 1).coerceAtLeast(0) * verticalSpacing,
                heightMeasureSpec
            )
        )
    }

}
