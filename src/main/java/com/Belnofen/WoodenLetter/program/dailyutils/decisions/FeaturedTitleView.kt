/*
 * A title text view that picks its font size while measuring: 16sp when the text fits on one line,
 * otherwise 13sp with no line limit. onMeasure tests the text against a scratch copy of the paint
 * fixed at 16sp, so the choice does not depend on the size a previous pass applied. A newline in
 * the text always selects the small, multi-line form.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.content.Context
import android.text.Layout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class FeaturedTitleView(context: Context) : AppCompatTextView(context, null) {
    /**
     * Reused scratch paint so each measure pass avoids a new allocation.
     */
    private val originalPaint = TextPaint()

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measuredSpecWidth(widthMeasureSpec)
        originalPaint.set(paint)
        originalPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        // Titles that do not fit on one line get a smaller font and may wrap
        val showTooLongTitle = width > 0 && (Layout.getDesiredWidth(text, originalPaint) > width || text.contains('\n'))
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, if (showTooLongTitle) 13f else 16f, resources.displayMetrics)
        // Set only on change, since setTextSize requests a new layout and would otherwise repeat
        // on each measure.
        if (this.textSize != textSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        val maxLines = if (showTooLongTitle) Int.MAX_VALUE else 1
        if (this.maxLines != maxLines) setMaxLines(maxLines)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun measuredSpecWidth(widthMeasureSpec: Int): Int {
        // Width available for text after compound padding, never below 0; at 0 the title is never
        // shrunk.
        return (View.MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight).coerceAtLeast(0)
    }

    init {
        // Long titles wrap rather than scroll or get cut with an ellipsis.
        setHorizontallyScrolling(false)
        ellipsize = null
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }
}
