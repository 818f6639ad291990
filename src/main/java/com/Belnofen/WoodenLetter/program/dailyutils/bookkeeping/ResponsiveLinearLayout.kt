/*
 * Lays out a group of total rows side by side when both total texts fit across the given width,
 * and stacks them otherwise, deciding again on every measure pass. Each row takes the orientation
 * opposite to the container's, so a row stacks its two children when rows sit side by side.
 * Weights give each row an equal share horizontally and give the first child the spare width when
 * stacked.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.Gravity
import android.widget.LinearLayout

class ResponsiveLinearLayout(
    val controller: BookkeepingBillsController,
    activity: BookkeepingActivity
) : LinearLayout(activity) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val totalTextWidth = maxOf(
            controller.expenseTotalText.paint.measureText(controller.expenseTotalText.text.toString()),
            controller.incomeTotalText.paint.measureText(controller.incomeTotalText.text.toString())
        )
        // The wider total sizes both halves, so with a width of 600px, a widest text of 290px and
        // dpToPx(16) returning 32, 290*2+32=612 exceeds 600 and the rows stack.
        val canUseHorizontal = !controller.viewFactory.isForcedStacked() &&
            !(totalTextWidth * 2 + controller.viewFactory.dpToPx(16) > width)
        val requestedOrientation = if (canUseHorizontal) HORIZONTAL else VERTICAL
        orientation = requestedOrientation
        // Each child must be a LinearLayout with at least two children, or the cast or the child
        // lookups fail.
        for (index in 0 until childCount) {
            val row = getChildAt(index) as LinearLayout
            row.orientation = if (requestedOrientation == HORIZONTAL) VERTICAL else HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.layoutParams = LayoutParams(
                if (requestedOrientation == HORIZONTAL) 0 else LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                if (requestedOrientation == HORIZONTAL) 1f else 0f
            )
            row.getChildAt(0).layoutParams = LayoutParams(
                if (requestedOrientation == HORIZONTAL) LayoutParams.MATCH_PARENT else 0,
                LayoutParams.WRAP_CONTENT,
                if (requestedOrientation == HORIZONTAL) 0f else 1f
            )
            row.getChildAt(1).layoutParams = LayoutParams(
                if (requestedOrientation == HORIZONTAL) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        // Called last so the measure uses the orientation and layout params just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
