/*
 * Image view that, when built through the two-argument constructor, sets its height from the
 * available width and the drawable's aspect ratio. The three-argument constructor keeps standard
 * measuring.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

class AspectRatioImageView : AppCompatImageView {

    // 0 sizes the height from the drawable's aspect ratio; any other value measures like a plain image view.
    val measureMode: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        measureMode = 0
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        measureMode = 1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (measureMode != 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val density = context.resources.displayMetrics.density
        // 48dp rounded to pixels serves as the preferred width when the spec allows it. For
        // example, density 2 gives 96 px.
        val minHeightPx = (48f * density + 0.5f).toInt().coerceAtLeast(1)
        val desiredWidth = View.resolveSize(minHeightPx, widthMeasureSpec)
        val drawable = drawable
        val horizontalPadding = paddingLeft + paddingRight
        val availableWidth = (desiredWidth - horizontalPadding).coerceAtLeast(0)
        val desiredHeight = if (availableWidth <= 0) 0 else {
            val intrinsicWidth = drawable?.intrinsicWidth ?: 0
            val intrinsicHeight = drawable?.intrinsicHeight ?: 0
            // With no usable intrinsic size, the content area becomes square.
            if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                availableWidth
            } else {
                // For example, 300 px of available width and a 400x200 drawable give 150 px. The
                // clamp keeps at least 1 px and never exceeds View.MEASURED_SIZE_MASK.
                availableWidth.toDouble()
                    .times(intrinsicHeight.toDouble())
                    .div(intrinsicWidth.toDouble())
                    .coerceIn(1.0, 16_777_215.0)
                    .roundToInt()
            }
        }
        // Vertical padding is added back, and the height spec can still cap the result.
        val measuredHeight = View.resolveSize(paddingTop + desiredHeight + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(desiredWidth, measuredHeight)
    }
}
