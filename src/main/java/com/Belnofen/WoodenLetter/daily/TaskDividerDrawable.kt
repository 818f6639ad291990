/*
 * Draws a divider line along the bottom of a task row, starting under the title text and ending at
 * the row edge minus card padding. It finds the row through its callback, so it draws only while
 * attached to a ViewGroup holding an item_title TextView, and folds its own alpha into the divider
 * color.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import kotlin.math.roundToInt

internal class TaskDividerDrawable(context: Context) : Drawable() {
    private val colorResources = WidgetFactory(context)
    private val dividerThickness = context.resources.getDimension(R.dimen.dd_home_task_divider_thickness)
    private val horizontalPadding =
        context.resources.getDimension(R.dimen.dd_home_task_card_horizontal_padding)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var alpha = 255

    override fun draw(canvas: Canvas) {
        // Nothing is drawn without a laid-out title, with a non-positive thickness, or when the
        // bounds are shorter than the line.
        val parent = callback as? ViewGroup ?: return
        val taskTitle = parent.findViewById<TextView>(R.id.item_title)
        if (((taskTitle?.width ?: 0) == 0) ||
            (dividerThickness <= 0f) ||
            (bounds.height() < dividerThickness)
        ) {
            return
        }

        val layoutRect = Rect()
        taskTitle.getDrawingRect(layoutRect)
        parent.offsetDescendantRectToMyCoords(taskTitle, layoutRect)
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // With the title's rect mapped into parent coordinates, LTR runs from the title's text
        // start to the right edge minus padding, e.g. left 48, right 400, padding 16 give 48 to
        // 384; RTL mirrors this.
        val startX = if (isRtl) bounds.left + horizontalPadding else layoutRect.left.toFloat() + taskTitle.compoundPaddingLeft
        val endX = if (isRtl) layoutRect.right.toFloat() - taskTitle.compoundPaddingRight else bounds.right - horizontalPadding
        if (endX <= startX) {
            return
        }

        paint.color = colorResources.context.getColor(R.color.dd_home_task_divider)
        // Color alpha 200 with drawable alpha 128 gives 200*128/255, rounded to 100.
        paint.alpha = (Color.alpha(paint.color) * alpha / 255f).roundToInt()
        paint.strokeWidth = dividerThickness
        paint.strokeCap = Paint.Cap.BUTT
        // Placing the centre half a thickness above the bottom keeps the stroke inside the bounds:
        // thickness 2 at bottom 100 covers 98 to 100.
        val y = bounds.bottom - (dividerThickness / 2f)
        canvas.drawLine(startX, y, endX, y, paint)
    }

    override fun setAlpha(value: Int) {
        alpha = value.coerceIn(0, 255)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
