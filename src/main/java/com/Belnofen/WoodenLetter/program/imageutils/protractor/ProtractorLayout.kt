/*
 * A FrameLayout whose measuring and inset handling depend on the mode fixed at construction. Mode
 * 0 derives an exact height from the width, and mode 1 measures with unbounded height and then
 * fits the result to the parent's spec. Every other mode measures normally. Only mode 2 pads
 * itself away from display cutouts.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import kotlin.math.min
import kotlin.math.roundToInt

class ProtractorLayout(
    context: Context,
    private val mode: Int
) : FrameLayout(context) {

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // Display cutout data exists only from Android P onward.
        if (mode == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutout = insets?.displayCutout
            if (cutout != null) {
                val rects = cutout.boundingRects
                // Padding changes only when the cutout reports bounding rects, and otherwise the
                // current padding stays as it is.
                if (!rects.isNullOrEmpty()) {
                    setPadding(
                        maxOf(cutout.safeInsetLeft, 0),
                        maxOf(cutout.safeInsetTop, 0),
                        maxOf(cutout.safeInsetRight, 0),
                        maxOf(cutout.safeInsetBottom, 0)
                    )
                }
            }
        }
        // The insets are passed on unchanged to the default handling.
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (mode) {
            0 -> {
                val width = View.MeasureSpec.getSize(widthMeasureSpec)
                // Mode 0 forces a height of 68% of the given width, capped by
                // 200 dp. For example, width 1000 gives 680 unless the cap
                // is lower.
                val squareSize = (width * 0.68f).roundToInt()
                val maxSquareSize = getContext().dp(200)
                // The EXACTLY spec makes the frame take targetSize whatever height the parent
                // allowed.
                val targetSize = min(squareSize, maxSquareSize)
                super.onMeasure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(targetSize, View.MeasureSpec.EXACTLY)
                )
            }
            1 -> {
                // UNSPECIFIED lets the children report their natural height before any parent
                // limit applies.
                super.onMeasure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // resolveSize keeps the content height when it fits, caps it under an AT_MOST
                // limit, or takes an EXACTLY size. For example, content 900 under AT_MOST 600
                // gives 600. Width keeps its measured state.
                val resolvedHeight = resolveSize(measuredHeight, heightMeasureSpec)
                setMeasuredDimension(measuredWidthAndState, resolvedHeight)
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
