/*
 * Lays visible children out row by row, in child order, in a grid of two equal columns. onMeasure
 * computes columnWidth and rowHeights, and onLayout reads them, so layout relies on a measure pass
 * over the same children. Each child is measured twice. The first pass leaves height unconstrained
 * to learn the child's natural size, and the second measures it exactly at its row height. Gone
 * children are skipped in both passes and take no cell.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isGone

/** 固定两列的网格布局：宽度均分、行高取各行最大值，保持 tile 列位对齐。 */
class TwoColumnLayout(context: Context, private val equalHeight: Boolean) :
    ViewGroup(context) {

    private val gap = (8 * resources.displayMetrics.density).toInt()
    private var columnWidth = 0
    private var rowHeights = IntArray(0)
    private var maxItemHeight = 0

    override fun generateDefaultLayoutParams() = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 400 with 16 padding on each side and gap 8 gives (400 - 32 - 8) / 2 =
        // 180.
        columnWidth = ((width - paddingLeft - paddingRight - gap) / 2).coerceAtLeast(0)

        val children = (0 until childCount).map { getChildAt(it) }.filterNot { it.isGone }
        // Starts at 48dp, so equal-height rows are never shorter than that, even when every child
        // is smaller.
        maxItemHeight = (48 * resources.displayMetrics.density).toInt()

        children.forEach {
            it.measure(
                MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            maxItemHeight = maxOf(maxItemHeight, it.measuredHeight)
        }

        // The row count rounds up, so five children make three rows. With equalHeight, every row
        // takes the tallest child's height. Otherwise each row takes the taller child of its pair,
        // and is at least 48dp.
        rowHeights = IntArray((children.size + 1) / 2) { row ->
            if (equalHeight) {
                maxItemHeight
            } else {
                val minTileHeight = (48 * resources.displayMetrics.density).toInt()
                maxOf(minTileHeight, children.drop(row * 2).take(2).maxOf { it.measuredHeight })
            }
        }

        children.forEachIndexed { index, child ->
            child.measure(
                MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rowHeights[index / 2], MeasureSpec.EXACTLY)
            )
        }

        val resolvedWidth = resolveSize(width, widthMeasureSpec)
        var y = paddingTop + paddingBottom
        rowHeights.forEach { y += it }
        // Gaps go only between rows, so with no visible children the height is just the padding.
        y += gap * (rowHeights.size - 1).coerceAtLeast(0)
        setMeasuredDimension(resolvedWidth, resolveSize(y, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val contentTop = paddingTop
        var index = 0
        var y = contentTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.isGone) continue

            val column = index % 2
            // In RTL the first column sits at the right edge, with x counted back from the right
            // padding.
            val x = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                width - paddingRight - columnWidth * (column + 1) - gap * column
            } else {
                paddingLeft + columnWidth * column + gap * column
            }
            child.layout(x, y, x + columnWidth, y + rowHeights[index / 2])
            // After every second child a row is complete, so y advances by that row's height plus
            // the gap. An odd last child leaves y unchanged.
            if (++index % 2 == 0) y += rowHeights[(index / 2) - 1] + gap
        }
    }
}
