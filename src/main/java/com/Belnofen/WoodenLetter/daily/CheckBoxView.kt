/*
 * Draws a rounded checkbox whose geometry scales with the view's width. Unchecked, it is an
 * outline in the owner's ink colour. Checked, it is filled with the owner's sage colour and
 * overlaid with a tick stroke. Accessibility services skip it.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import com.Belnofen.WoodenLetter.R

class CheckBoxView(val owner: DailyNotesView, context: Context) : View(context) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Setting this does not request a redraw. Only onDraw reads it.
     */
    var checked = false

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun onDraw(canvas: Canvas) {
        // Every size is a multiple of one twentieth of the width. For example, at width 100 the
        // inset is 5, the stroke 8.5 and the corner radius 12.5.
        val inset = width / 20f
        val rect = RectF(inset, inset, width - inset, height - inset)
        paint.strokeWidth = inset * 1.7f
        paint.color = if (checked) owner.sageColor else owner.inkColor
        paint.style = if (checked) Paint.Style.FILL else Paint.Style.STROKE
        canvas.drawRoundRect(rect, inset * 2.5f, inset * 2.5f, paint)
        if (checked) {
            paint.color = owner.colorOf(R.color.dd_timeline_check)
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
            val path = Path()
            // The tick points sit on a 20-unit grid of inset: (5,10), (8.5,13.5) and (15.5,6.5),
            // which is (25,50), (42.5,67.5) and (77.5,32.5) at width 100. The y values also derive
            // from width.
            path.moveTo(inset * 5f, inset * 10f)
            path.lineTo(inset * 8.5f, inset * 13.5f)
            path.lineTo(inset * 15.5f, inset * 6.5f)
            canvas.drawPath(path, paint)
        }
    }
}
