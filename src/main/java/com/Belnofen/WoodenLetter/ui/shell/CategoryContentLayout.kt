/*
 * Rounds the top corners of this frame layout once a header color is set. onSizeChanged rebuilds a
 * path with top-only corner radii. onDraw fills the view with the header color and then paints
 * that path in the window background color, so the header color shows only outside the rounded
 * corners. dispatchDraw clips the children to the same path. With no header color, both draw
 * methods behave like a plain FrameLayout.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.Belnofen.WoodenLetter.R

class CategoryContentLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val clipPath = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var headerColor: Int? = null

    init {
        // A FrameLayout skips onDraw by default, and the header fill and rounded path are painted
        // there.
        setWillNotDraw(false)
    }


    override fun dispatchDraw(canvas: Canvas) {
        if (headerColor == null) {
            super.dispatchDraw(canvas)
            return
        }
        // Children are clipped to the rounded top corners
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Header color fills the background, the rounded area is painted in the window background color
        headerColor?.let { canvas.drawColor(it) }
        headerColor?.let { canvas.drawPath(clipPath, paint) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The 24dp radius is converted to pixels; at density 2.0 this gives 48px.
        val radius = 24 * resources.displayMetrics.density
        clipPath.reset()
        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        clipPath.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()),
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )
    }

    fun setHeaderColor(color: Int?) {
        headerColor = color
        // The paint color is the window background whatever color is passed, including null; only
        // headerColor decides whether anything is painted.
        paint.color = context.getColor(R.color.windowBackgroundLight)
        invalidate()
    }
}
