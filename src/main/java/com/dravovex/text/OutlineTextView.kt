/*
 * Draws TextView text with an outline by rendering it twice per frame: first filled in the text
 * color, then stroked in strokeColor at strokeWidth pixels. Color and width come from
 * OutlineStyleable attributes, defaulting to the current text color and zero, and the setters can
 * change them later.
 */
package com.dravovex.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import outline.OutlineStyleable
import outline.UnitUtils

class OutlineTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    private var strokeColor: Int = 0
    private var defaultStrokeWidth: Float = 0.toFloat()
    private var strokeWidth: Float = 0.toFloat()
    private var drawingOutline: Boolean = false

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context?.obtainStyledAttributes(attrs, OutlineStyleable.ATTRS)
            strokeColor = a?.getColor(OutlineStyleable.STROKE_COLOR, currentTextColor)!!
            strokeWidth = a.getFloat(OutlineStyleable.STROKE_WIDTH, defaultStrokeWidth)
            a.recycle()
        } else {
            strokeColor = currentTextColor
            strokeWidth = defaultStrokeWidth
        }

        // Going through the setter converts the attribute value with UnitUtils.toPx, so
        // strokeWidth holds pixels after construction.
        setStrokeWidth(strokeWidth)
    }

    // setTextColor() during the outline pass would otherwise trigger a redraw loop
    override fun invalidate() {
        if (drawingOutline) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A width of zero or less skips the stroke pass.
        if (strokeWidth > 0) {

            drawingOutline = true

            val paint = getPaint()
            // Reset to FILL each time because the stroke pass below leaves the shared paint in
            // STROKE style.
            paint.style = Paint.Style.FILL
            super.onDraw(canvas)

            val textColor = currentTextColor

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)

            // Restores the real text color so currentTextColor and the next fill pass do not use
            // strokeColor.
            setTextColor(textColor)

            drawingOutline = false
        } else {
            super.onDraw(canvas)
        }

    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = UnitUtils.toPx(width, getContext())
        invalidate()
    }
}
