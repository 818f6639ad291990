/*
 * Lays visible children out in rows that wrap at the width inside the padding, and lines up the
 * children in each row on a shared baseline. onMeasure measures the children, computes each one's
 * offset and stores the offsets together with the list of children they belong to. onLayout only
 * reads those two lists, so it depends on the last onMeasure having seen the same children.
 * Spacing and end alignment are read from styled attributes once, in the constructor, and
 * right-to-left layouts mirror the computed x offsets from the right padding edge.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.Belnofen.WoodenLetter.ThemeStyleables

class DailyStatisticsBaselineFlow constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs) {
    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    private val alignEnds: Boolean
    /**
     * Offsets relative to the padded content box, indexed in step with visibleChildren.
     */
    private var childPositions: List<StatisticsFlowPlacement> = emptyList()
    private var visibleChildren: List<View> = emptyList()

    init {
        context.obtainStyledAttributes(attrs, ThemeStyleables.DailyStatisticsBaselineFlow).apply {
            horizontalSpacing = getDimensionPixelSize(0, 0)
            verticalSpacing = getDimensionPixelSize(1, 0)
            alignEnds = getBoolean(2, false)
            recycle()
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        visibleChildren.forEachIndexed { index, child ->
            val placement = childPositions[index]
            // Mirrors the offset from the right edge, e.g. width 300, paddingRight 10, x 20 and
            // child width 50 give startX 220.
            val startX = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                width - paddingRight - placement.x - child.measuredWidth
            } else {
                paddingLeft + placement.x
            }
            val startY = paddingTop + placement.y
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
        val rawChildren = buildList {
            for (i in 0 until childCount) {
                add(getChildAt(i))
            }
        }
        // GONE children get neither a measurement nor a slot, so they take no space and add no
        // spacing.
        visibleChildren = rawChildren.filter { it.visibility != GONE }

        // Each child may use at most the full inner width, and its height is unbounded.
        visibleChildren.forEach { child ->
            child.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }

        val childMetrics = visibleChildren.map {
            StatisticsFlowMetric(
                width = it.measuredWidth,
                height = it.measuredHeight,
                baseline = it.baseline
            )
        }
        val positions = MutableList(childMetrics.size) { StatisticsFlowPlacement(0, 0) }
        var contentHeight = 0
        var rowStart = 0
        while (rowStart < childMetrics.size) {
            // A row takes as many children as fit into the available width, but at least one.
            var rowWidth = 0
            var rowEnd = rowStart
            while (rowEnd < childMetrics.size) {
                // With available width 100, spacing 8 and widths 40, 40, 30: the row grows to 40,
                // then 88, then the third child would make it 126, so it starts the next row.
                val widened = (if (rowEnd > rowStart) horizontalSpacing else 0) + rowWidth + childMetrics[rowEnd].width
                // The first child of a row is always taken, even when wider than the row, so every
                // pass of the outer loop advances rowStart.
                if (rowEnd > rowStart && widened > availableWidth) {
                    break
                }
                rowEnd++
                rowWidth = widened
            }
            // Row height is the largest ascent plus the largest part below the baseline, so every
            // child fits once baselines are aligned.
            val rowAscent = (rowStart until rowEnd).maxOf { childMetrics[it].ascent() }
            val rowDescent = (rowStart until rowEnd).maxOf { childMetrics[it].height - childMetrics[it].ascent() }

            // With alignEnds the first row pushes all children after the first one to the end,
            // later rows are aligned to the end as a whole.
            var offsetX = if (alignEnds && rowStart > 0) (availableWidth - rowWidth).coerceAtLeast(0) else 0
            for (index in rowStart until rowEnd) {
                if (index > rowStart) {
                    offsetX += horizontalSpacing
                }
                // In the first row the spare width goes before the second child, e.g. available
                // 100 and row width 88 put a gap of 12 + spacing before it.
                if (alignEnds && rowStart == 0 && index == 1) {
                    offsetX += (availableWidth - rowWidth).coerceAtLeast(0)
                }
                positions[index] = StatisticsFlowPlacement(
                    offsetX,
                    contentHeight + rowAscent - childMetrics[index].ascent()
                )
                offsetX += childMetrics[index].width
            }
            // Vertical spacing is added only between rows, never after the last one.
            contentHeight += rowAscent + rowDescent + (if (rowEnd < childMetrics.size) verticalSpacing else 0)
            rowStart = rowEnd
        }
        childPositions = positions
        // The reported width is the full spec size, not the width of the widest row.
        val contentWidth = outerWidth
        setMeasuredDimension(
            resolveSize(contentWidth, widthMeasureSpec),
            resolveSize(paddingTop + contentHeight + paddingBottom, heightMeasureSpec)
        )
    }

    // Children without a baseline are aligned by their bottom edge.
    private fun StatisticsFlowMetric.ascent(): Int = baseline.takeIf { it >= 0 } ?: height

}
