/*
 * Limits the scroll view's height to a fraction of the available height, using a smaller fraction
 * on short screens and a smaller one still when the font scale is large.
 */
package cn.lanrofen.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MemberPurchaseScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED parent gives no usable size, so the screen height is used instead.
        val displayHeightPx = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            resources.displayMetrics.heightPixels.toFloat()
        } else {
            MeasureSpec.getSize(heightMeasureSpec).toFloat()
        }
        val displayHeightDp = displayHeightPx / resources.displayMetrics.density
        val compactHeight = displayHeightDp < 680f
        val heightRatio = when {
            compactHeight && resources.configuration.fontScale >= 1.2f -> 0.39f
            compactHeight -> 0.42f
            else -> 0.60f
        }
        // For example, 1400 px at density 2 is 700 dp, which is not compact, so the ratio 0.60
        // gives 840 px. AT_MOST lets the content be shorter, and the coerce keeps the limit at
        // least 1 px.
        val viewportHeight = (displayHeightPx * heightRatio).toInt()
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(viewportHeight.coerceAtLeast(1), MeasureSpec.AT_MOST)
        )
    }
}
