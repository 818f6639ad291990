/*
 * Draws a string as one vertical column of characters, centred horizontally and shifted up or down
 * by scrollOffset, so outside code can scroll it by changing that field and redrawing. Two copies
 * of the column are drawn one after the other, so the text wraps around as the offset grows.
 * Measuring makes the view one line height wide and one line per character tall. The setters
 * update the shared Paint and then request a redraw, plus a new layout when the size depends on
 * the change. Detaching stops the animator and resets the offset.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.handhelddanmaku

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class VerticalMarqueeTextView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint: Paint = Paint(DEFAULT_FLAGS)
    private var text: String = ""

    /** The text the marquee shows. */
    val marqueeText: String get() = text
    private var textColor: Int = Color.BLACK
    var speed: Float = 30f
    var animator: ValueAnimator? = null
    var scrollOffset = 0f
    private var lineHeight = 0f
    var startTime: Long = 0
    var running: Boolean = false
    private var bold: Boolean = false

    init {
        paint.textSize = 48f
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        paint.isFakeBoldText = bold
    }

    /**
     * Cancels and drops the animator, clears running and resets scrollOffset, so the column starts
     * from the top again if the view is attached later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        running = false
        scrollOffset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isEmpty()) return

        // Font metrics top is negative and bottom is positive, so their difference is the full
        // height of one line.
        lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top

        val chars = text.toCharArray()
        val totalTextHeight = chars.size * lineHeight

        if (totalTextHeight == 0f) return

        // Kotlin's % keeps the sign of scrollOffset, so positive values are shifted down by one
        // text height. With a total of 200, an offset of 250 gives 50 and then -150, and -50 stays
        // -50. The result always lies between -200 and 0.
        var copyScroll = scrollOffset % totalTextHeight
        copyScroll = if (copyScroll > 0) copyScroll - totalTextHeight else copyScroll

        val startX = width / 2f
        // Gives the baseline of the first character at rest. paddingTop + lineHeight - bottom
        // equals paddingTop - top, which puts the glyph's top at the top padding.
        val firstLineY = paddingTop + lineHeight - paint.fontMetrics.bottom + copyScroll
        var startY = firstLineY

        chars.forEach { char ->
            val charString = char.toString()
            // Skips characters more than one line outside the view so they are not drawn.
            if (startY <= height + lineHeight && startY >= -lineHeight)
                canvas.drawText(charString, startX, startY, paint)
            startY += lineHeight
        }

        // The second copy follows directly below the first so the scroll wraps seamlessly
        startY = firstLineY + totalTextHeight
        chars.forEach { char ->
            val charString = char.toString()
            if (startY <= height + lineHeight && startY >= -lineHeight)
                canvas.drawText(charString, startX, startY, paint)
            startY += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top

        // Uses the line height as the width of one character, since the view shows a single
        // column.
        val textWidth = lineHeight.toInt()
        val desiredWidth = textWidth + paddingLeft + paddingRight
        // One line per character. resolveSize then fits both sizes to the parent's measure specs.
        val desiredHeight = (text.toCharArray().size * lineHeight).toInt() + paddingTop + paddingBottom

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    fun setText(t: String) {
        text = t
        // The height depends on the number of characters, so a new layout is needed as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        paint.color = textColor
        invalidate()
    }

    fun setTextSizePx(sizePx: Float) {
        paint.textSize = sizePx
        // The text size changes lineHeight and so both measured sizes.
        requestLayout()
        invalidate()
    }

    fun setBold(b: Boolean) {
        bold = b
        paint.isFakeBoldText = bold
        invalidate()
    }

    /**
     * Only stores the value. It does not redraw or restart any animation.
     */
    fun setMarqueeSpeed(speedPxPerSecond: Float) {
        speed = speedPxPerSecond
    }

    companion object {
        private const val DEFAULT_FLAGS = Paint.ANTI_ALIAS_FLAG
    }
}
