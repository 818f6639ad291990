/*
 * Draws a short, half-transparent accent gradient underline beneath the title before the text
 * itself is drawn. The drawable is mutated once so that recoloring it leaves other users of that
 * resource untouched. On each draw the line width is the smaller of a dimension and the content
 * width. The line sits at the bottom of the text layout plus an offset, clamped inside the view,
 * and starts at the start edge for the current layout direction.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.ColorUtil
import androidx.core.content.ContextCompat

class CategoryTitleView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {
    private val lineDrawable: GradientDrawable
    private var lastColor: Int? = null

    init {
        lineDrawable = ContextCompat.getDrawable(context, R.drawable.ic_medium_line)!!.mutate() as GradientDrawable
    }

    override fun onDraw(canvas: Canvas) {
        // 在标题文字下方绘制下划线
        layout?.takeIf { text.isNotBlank() }?.let {
            val accentColor = ColorUtil.getAccentColor(context)
            // The gradient is rebuilt only when the accent color changes, so repeated draws reuse
            // the same colors.
            if (lastColor == null || lastColor != accentColor) {
                lineDrawable.colors = intArrayOf(accentColor, Color.TRANSPARENT)
                lastColor = accentColor
            }

            // Padding can exceed the view width, so the available width is floored at 0.
            var widthMax = width - compoundPaddingLeft - compoundPaddingRight
            if (widthMax < 0) widthMax = 0
            val widthMaxPx = resources.getDimensionPixelSize(R.dimen.shell_category_title_line_width)
            val width = if (widthMaxPx > widthMax) widthMax else widthMaxPx
            val height = resources.getDimensionPixelSize(R.dimen.shell_category_title_line_height)
            val offset = resources.getDimensionPixelOffset(R.dimen.shell_category_title_line_offset)

            // This converts the layout's bottom into view coordinates and adds the offset. With
            // baseline 40, layout height 50, first-line baseline 38 and offset 4, the result is
            // 56. It is then clamped to 0..height.
            val lineBottom = baseline + it.height - it.getLineBaseline(0) + offset
            val baselineAdjust = lineBottom.coerceIn(0, this.height)

            // In RTL the line is right-aligned inside the right padding; otherwise it starts at
            // the left padding.
            val left = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                this.width - compoundPaddingRight - width
            } else compoundPaddingLeft

            val bottom = baselineAdjust
            val top = bottom - height
            // The top is clamped at 0, so a line near the top of the view is shortened rather than
            // drawn above it.
            lineDrawable.setBounds(left, if (top >= 0) top else 0, left + width, bottom)

            lineDrawable.alpha = 127 // 半透明
            lineDrawable.draw(canvas)
        }
        // The text is drawn after the line, so the glyphs appear on top of the underline.
        super.onDraw(canvas)
    }
}
