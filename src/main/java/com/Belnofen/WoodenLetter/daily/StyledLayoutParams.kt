/*
 * Layout params holding five floats and one flag read from XML. Missing attributes give 0 or
 * false, and the size-only constructor keeps those defaults.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.Belnofen.WoodenLetter.ThemeStyleables

class StyledLayoutParams : ViewGroup.LayoutParams {
    @JvmField var style = 0f
    @JvmField var stroke = 0f
    @JvmField var start = 0f
    @JvmField var gap = 0f
    @JvmField var end = 0f
    @JvmField var div = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Indices are positions in styleableIds7 and must follow its order.
        context.obtainStyledAttributes(attrs, ThemeStyleables.styleableIds7).run {
            style = getFloat(11, 0.0F)
            stroke = getFloat(12, 0.0F)
            start = getFloat(10, 0.0F)
            gap = getFloat(2, 0.0F)
            end = getFloat(9, 0.0F)
            div = getBoolean(0, false)
            recycle()
        }
    }

    constructor(width: Int, height: Int) : super(width, height)
}
