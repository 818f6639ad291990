package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Places each child at absolute page coordinates on a 1080 px wide page, taken from its
 * StyledLayoutParams and scaled to the measured width.
 */
class DailyNoteScrollContentLayout(
    c: Context,
    attrs: AttributeSet?
) : ViewGroup(c, attrs) {

    /**
     * This map is filled in onMeasure and read in onLayout.
     */
    private val childRects = HashMap<View, Rect>()

    /**
     * These setters request layout only on a real change, because onMeasure pushes the values into
     * the document child.
     */
    var skin: NoteSkinDescriptor = DailyNoteSkins.defaultSkin
        set(value) {
            if (field == value) {
                return
            }
            field = value
            requestLayout()
        }

    var inputMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var fontFactor: Float = 1f
        set(value) {
            if (field == value) {
                return
            }
            field = value
            requestLayout()
        }

    var onPaperSize: ((Int, Int) -> Any?)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // children are positioned on a 1080 px wide page
        val scale = contentWidth.coerceAtLeast(1) / 1080f
        var maxBottom = 0

        for (position in 0 until childCount) {
            val child = getChildAt(position)
            if (child.visibility == GONE) {
                continue
            }
            val scaled = child.layoutParams as StyledLayoutParams
            val layoutHeight = scaled.gap
            // start is the child width in page units, never less than 1 px.
            val layoutWidth = (scaled.start * scale).roundToInt().coerceAtLeast(1)
            // A positive end sets a TextView's text size in page units, times the font
            // scale. The 0.1 px tolerance avoids setting the same size again.
            if (child is TextView && scaled.end > 0f) {
                val textSize = scaled.end * scale * resources.configuration.fontScale
                if (abs(child.textSize - textSize) > 0.1f) {
                    child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }
            if (child is DailyNoteDocumentLayout) {
                child.skin = skin
                child.fontFactor = fontFactor
                child.inputMode = inputMode
                child.pageScale = scale
                // The size is posted so the listener runs outside the measure pass.
                child.onPaperSize = { width, height ->
                    post { onPaperSize?.invoke(width, height) }
                }
            }
            val widthSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY)
            // A positive gap fixes the child height. Otherwise the child measures itself.
            val heightMode = if (layoutHeight > 0f) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED
            val heightSpec = MeasureSpec.makeMeasureSpec(
                (layoutHeight * scale).roundToInt().coerceAtLeast(0),
                heightMode
            )
            child.measure(widthSpec, heightSpec)

            val left = (scaled.style * scale).roundToInt()
            // The top is stroke minus 95, scaled. div children move up by their
            // baseline so that their text baseline sits on that point.
            val top = ((scaled.stroke - 95f) * scale).roundToInt() -
                if (scaled.div) child.baseline.coerceAtLeast(0) else 0
            val rect = Rect(left, top, left + layoutWidth, top + child.measuredHeight)
            childRects[child] = rect
            maxBottom = maxBottom.coerceAtLeast(rect.bottom)
        }
        // The height is the lowest child bottom, at least 1.
        setMeasuredDimension(contentWidth, maxBottom.coerceAtLeast(1))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (position in 0 until childCount) {
            val child = getChildAt(position)
            val rect = childRects[child] ?: continue
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return StyledLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return StyledLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        // Converted params keep only width and height.
        return StyledLayoutParams(p.width, p.height)
    }

    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is StyledLayoutParams
    }
}
