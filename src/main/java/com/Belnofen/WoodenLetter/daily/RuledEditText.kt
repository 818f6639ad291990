/*
 * Multiline editor that paints thin horizontal rules under its text lines, using DailyHabitCatalog
 * colors and WidgetFactory dp conversion, with room for at least 12 lines.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputType
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

class RuledEditText(activity: DailyEditorActivity) : AppCompatEditText(activity, null) {
    val dimens = WidgetFactory(activity)
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = activity.getColor(DailyHabitCatalog.borderColor)
        // Rule thickness is half a dp, scaled by screen density.
        strokeWidth = activity.resources.displayMetrics.density * 0.5f
    }

    init {
        setTextColor(activity.getColor(DailyHabitCatalog.textColor))
        setHintTextColor(activity.getColor(DailyHabitCatalog.secondaryColor))
        background = null
        setGravity(Gravity.START or Gravity.TOP)
        textSize = 17f
        setLineSpacing(dimens.dpToPx(12).toFloat(), 1f)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        setPadding(0, dimens.dpToPx(10), 0, dimens.dpToPx(12))
        minLines = 12
    }

    // Draws a ruled line below every text line, across the padded width.
    override fun onDraw(canvas: Canvas) {
        val lineHeight = (lineHeight).coerceAtLeast(1)
        // paddingTop cancels out, so the first rule sits 8 dp below the first baseline; at density
        // 2 with baseline 40 px it lands at y = 56, and each later rule is one lineHeight lower,
        // which includes the 12 dp extra spacing.
        var y = paddingTop + baseline - paddingTop + dimens.dpToPx(8)
        while (y < height - paddingBottom) {
            canvas.drawLine(paddingLeft.toFloat(), y.toFloat(), (width - paddingRight).toFloat(), y.toFloat(), linePaint)
            y += lineHeight
        }
        // Rules are drawn before super.onDraw, so the text paints over them.
        super.onDraw(canvas)
    }
}
