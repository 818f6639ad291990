/*
 * A horizontal row that, when it holds exactly two children, caps a trailing TextView's width and
 * gives the leading child the rest. It does this before the normal LinearLayout measure, so the
 * current pass already uses the changed values.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

class ShellHeaderActionLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        orientation = HORIZONTAL
        if (childCount == 2) {
            val left = getChildAt(0)
            val right = getChildAt(1)
            val availableWidth = (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight)
                .coerceAtLeast(0)

            // The trailing label may take at most 40% of the width, but never less than 48dp.
            if (right is TextView && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                // The cap is skipped for UNSPECIFIED mode, whose size is no real bound. With 400px
                // available at density 2 the cap is max(96, 160) = 160px, and with 200px it is
                // max(96, 80) = 96px.
                right.maxWidth = maxOf((48f * resources.displayMetrics.density).toInt(), (availableWidth * 0.4f).toInt())
            }

            // The leading child fills the remaining width.
            (left.layoutParams as LayoutParams).apply {
                // A zero width with weight 1 makes LinearLayout hand this child whatever space the
                // right child leaves.
                width = 0
                weight = 1f
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
