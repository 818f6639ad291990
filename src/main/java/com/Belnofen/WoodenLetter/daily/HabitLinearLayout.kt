/*
 * Lays out a row with two special modes: type 1 reports the last child's baseline, and type 0 with
 * exactly three children caps the widths of the middle and end TextViews so they fit beside the
 * first child. WidgetFactory.addItemRow builds type 0 rows as icon, title and action button, and
 * relies on that child order. The caps are set in onMeasure before the regular LinearLayout
 * measure pass, which then lays the children out as usual.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class HabitLinearLayout(
    context: Context,
    val layoutType: Int
) : LinearLayout(context) {

    /**
     * For type 1, the baseline is the last child's own baseline plus its distance from the top.
     * That distance is top padding plus the margins and measured heights of every visible child
     * above it.
     */
    override fun getBaseline(): Int {
        if (layoutType == 1) {
            if (childCount != 0) {
                val lastChild = getChildAt(childCount - 1)
                val baseline = lastChild.baseline
                if (baseline >= 0) {
                    var childTop = paddingTop
                    val count = childCount
                    for (index in 0 until count) {
                        val child = getChildAt(index)
                        if (child.visibility != GONE) {
                            val params = child.layoutParams as? MarginLayoutParams
                            childTop += params?.topMargin ?: 0
                            if (child === lastChild) {
                                return childTop + baseline
                            }
                            val height = child.measuredHeight
                            childTop += height + (params?.bottomMargin ?: 0)
                        }
                    }
                }
            }
            // Returns -1 when there are no children, when the last child has no baseline, or when
            // the last child is GONE and so is never reached in the loop.
            return -1
        }
        return super.getBaseline()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutType != 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Only applies with exactly three children and a bounded width; children 1 and 2 must be
        // TextViews, or the casts fail.
        if (childCount == 3) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            if (widthMode != MeasureSpec.UNSPECIFIED) {
                val center = getChildAt(1) as TextView
                val end = getChildAt(2) as TextView
                measureChildWithMargins(
                    getChildAt(0),
                    widthMeasureSpec,
                    0,
                    heightMeasureSpec,
                    0
                )
                val start = getChildAt(0)
                val startParams = start.layoutParams as LayoutParams
                val centerParams = center.layoutParams as LayoutParams
                val endParams = end.layoutParams as LayoutParams
                // A GONE first child, such as a hidden icon, takes up no width.
                val startWidth = if (start.visibility == GONE) {
                    0
                } else {
                    start.measuredWidth + startParams.leftMargin + startParams.rightMargin
                }
                val widthSize = MeasureSpec.getSize(widthMeasureSpec)
                // For example, a width of 400px with 16px padding on each side, a 40px start
                // child, and centre and end margins of 10px and 20px gives 298px available.
                var available = (widthSize
                    - paddingLeft
                    - paddingRight
                    - startWidth
                    - centerParams.marginStart
                    - endParams.marginStart)
                if (available < 0) {
                    available = 0
                }
                // The end view may take at most half, 149px in that example. If it measures at
                // 100px, the centre view gets the remaining 198px.
                end.maxWidth = available / 2
                measureChildWithMargins(end, widthMeasureSpec, 0, heightMeasureSpec, 0)
                val remaining = available - end.measuredWidth
                center.maxWidth = if (remaining < 0) 0 else remaining
            }
        }
        // Runs the normal measure pass, which now respects the maxWidth caps just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
