/*
 * A horizontal scroll container for a timeline row that sizes its items as fractions of its own
 * inner width and reports when the row becomes wider than the visible area. onMeasure rewrites
 * each item's width, leading margin, icon size and text max width, then calls super so this pass
 * already uses them. onLayout compares the content width with the inner width and calls
 * onOverflowChanged only when that result differs from lastOverflow.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import kotlin.math.roundToInt

class DailyCompletedTimelineScroll(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    var onOverflowChanged: ((Boolean) -> Any?)? = null
    /**
     * The value is null until the first layout, so the first layout always reports its result.
     */
    var lastOverflow: Boolean? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With no child the content width counts as 0, which is never overflowing.
        val isOverflow = (getChildAt(0)?.width ?: 0) > width - paddingLeft - paddingRight
        if (isOverflow != this.lastOverflow) {
            this.lastOverflow = isOverflow
            this.onOverflowChanged?.invoke(isOverflow)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val currentAvailableWidth = (MeasureSpec.getSize(widthMeasureSpec) - this.paddingLeft) - this.paddingRight
        // Clamping to 1 keeps every fraction-derived size from becoming zero or negative.
        val availableWidth = if (currentAvailableWidth < 1) 1 else currentAvailableWidth
        val content = this.getChildAt(0) as? LinearLayout

        // Calculate dimensions
        val item = (
            availableWidth.toFloat() * this.resources.getFraction(R.fraction.dd_stats_timeline_item_fraction, 1, 1)
        ).roundToInt()
        val iconSize = (
            availableWidth.toFloat() * this.resources.getFraction(R.fraction.dd_stats_timeline_icon_fraction, 1, 1)
        ).roundToInt()
        val padding = (
            availableWidth.toFloat() * this.resources.getFraction(R.fraction.dd_stats_timeline_leading_fraction, 1, 1)
        ).roundToInt()
        val coercedItem = if (item < 1) 1 else item
        // Items are resized only when the first child is a LinearLayout; otherwise the view
        // measures as usual.
        if (content != null) {
            val coercedIconSize = if (iconSize < 1) 1 else iconSize
            val count = content.childCount
            var index = 0
            while (index < count) {
                val child = content.getChildAt(index)
                (child.layoutParams as LinearLayout.LayoutParams).apply {
                    width = coercedItem
                    marginStart = if (index == 0) -padding else 0 // only the first item gets a negative leading margin
                }
                child.findViewById<View>(R.id.icon)?.layoutParams?.apply {
                    width = coercedIconSize
                    height = coercedIconSize
                }
                // Limit text width to item width minus the leading padding on both sides
                val maxTextWidth = if (coercedItem - padding * 2 < 1) 1 else coercedItem - padding * 2
                val intArray = intArrayOf(R.id.title, R.id.time, R.id.record_tag, R.id.archive_tag)
                var arrayIndex = 0
                while (arrayIndex < 4) {
                    child.findViewById<TextView>(intArray[arrayIndex])?.maxWidth = maxTextWidth
                    arrayIndex++
                }
                index++
            }
        }
        // Child params are changed before super measures, so the new sizes take effect in this
        // same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
