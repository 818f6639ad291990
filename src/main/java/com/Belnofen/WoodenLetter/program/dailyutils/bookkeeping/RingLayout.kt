/*
 * Measures the area for a donut ring and its callout labels. It sizes the ring from the available
 * width, runs the label layout to find how tall the outside label columns get, then pads the ring
 * view to center it and sizes the side panel from the ring. The final size is always exact,
 * whatever heightMeasureSpec asked for.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import donutchart.layoutLabels
import kotlin.math.max
import kotlin.math.min

class RingLayout(
    val ringLayoutDimensions: BookkeepingBudgetController,
    val ringSegments: RingSelectorView,
    val statsAndActions: LinearLayout,
    context: Context
) : FrameLayout(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = View.MeasureSpec.getSize(widthMeasureSpec)
        // Width is capped at dpToPx(360); the height spec is never read.
        val maxSize = min(available, ringLayoutDimensions.dpToPx(360))
        // Reserves label room on each side, growing with font scale but never more than a quarter
        // of maxSize.
        val reserved = min(
            maxSize / 4,
            (ringLayoutDimensions.dpToPx(64) * resources.configuration.fontScale).toInt()
        )
        val minRing = ringLayoutDimensions.dpToPx(80)
        // The ring fills what the two reserves leave, raised to at least dpToPx(80) and capped at
        // dpToPx(252). For example, maxSize 720 and reserved 128 give 464, kept as is if
        // dpToPx(252) is larger.
        val ringSize = min(
            (maxSize - reserved * 2).let { if (it < minRing) minRing else it },
            ringLayoutDimensions.dpToPx(252)
        )
        val outerTop = ringLayoutDimensions.dpToPx(56)
        val diameterInset = maxSize - ringSize
        val outerBottom = outerTop + ringSize
        // Centered horizontally; vertically it spans outerTop/2 to outerTop/2 + ringSize, because
        // (outerBottom - ringSize)/2 equals outerTop/2.
        val diameter = RectF(
            diameterInset / 2f,
            (outerBottom - ringSize) / 2f,
            (maxSize + ringSize) / 2f,
            (outerBottom + ringSize) / 2f
        )
        val layoutBounds = RectF(0f, 0f, maxSize.toFloat(), outerBottom.toFloat())
        // The scale argument grows as the ring shrinks, tying label sizing to font scale and
        // density relative to ring size.
        val labels = diameter.layoutLabels(
            ringSegments.segments,
            resources.configuration.fontScale * 252f *
                resources.displayMetrics.density / ringSize,
            layoutBounds
        )
        val outside = labels.filter { it.outside }
        // Outside labels are stacked in a left and a right column; the taller column sets the height.
        val side = LinkedHashMap<Boolean, ArrayList<CategoryDonutLabel>>()
        outside.forEach {
            side.getOrPut(it.leaderPoints.first().x < diameter.centerX()) { ArrayList() }.add(it)
        }
        // Each label adds its height plus dpToPx(6), and each column adds dpToPx(16); with no
        // outside labels this is 0.
        val labelHeight = side.values.maxOfOrNull { column ->
            column.sumOf { (it.bounds.height() + ringLayoutDimensions.dpToPx(6)).toDouble() }.toInt() +
                ringLayoutDimensions.dpToPx(16)
        } ?: 0
        val height = max(outerBottom, labelHeight)
        // Equal top and bottom padding centers the ring in the final height, and side padding of
        // diameterInset/2 centers it horizontally.
        val padding = (height - ringSize) / 2
        ringSegments.setPadding(diameterInset / 2, padding, diameterInset / 2, padding)
        statsAndActions.apply {
            val panelWidth = (ringSize * 0.6f).toInt()
            // layoutParams is reassigned only when the width changes, because assigning it
            // requests another layout pass.
            if (layoutParams.width != panelWidth) {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.width = panelWidth
                }
            }
        }
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }
}
