/*
 * Caps a LinearLayout's width at 600dp. onMeasure passes on the smaller of the offered width and
 * 600 times the display density, keeping the original mode. For example, at density 2 an offer of
 * 1400px becomes 1200px.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class WhitenoiseContentLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = (600 * resources.displayMetrics.density).toInt()
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val newWidthSpec = MeasureSpec.makeMeasureSpec(
            if (widthSize > maxWidth) maxWidth else widthSize,
            MeasureSpec.getMode(widthMeasureSpec)
        )
        super.onMeasure(newWidthSpec, heightMeasureSpec)
    }
}
