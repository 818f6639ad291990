/*
 * Paints a surface with rounded top corners that starts 12 dp above anchorView, over this view's
 * own background in the header theme colour, and clips the children to that surface.
 * layoutChangeListener runs updateClipTop, which converts the anchor's window position into this
 * view's coordinates and rebuilds clipPath when the position moved. When ThemeManager reports a
 * theme image, the background turns transparent and neither the surface nor the children are
 * drawn.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.ThemeManager

/**
 * 首页背景层：从锚点视图上方开始绘制顶部圆角的表面区域，并将子视图裁剪到该区域内。
 */
class DailyHomeBackdrop(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val dimens = WidgetFactory(context)
    private val clipPath = Path()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.windowBackgroundLight)
    }
    /**
     * Eight values in x/y pairs for top-left, top-right, bottom-right and bottom-left; only the
     * top corners are rounded, at 24 dp.
     */
    private val cornerRadii = dimens.dpToPx(24).toFloat().let { radius ->
        floatArrayOf(
            radius, radius,
            radius, radius,
            0f, 0f, 0f, 0f
        )
    }
    private val anchorLocation = IntArray(2)
    private val selfLocation = IntArray(2)
    var anchorView: View? = null
    var scrollView: NestedScrollView? = null
    /**
     * Starts at positive infinity, so the path stays empty and nothing is painted or shown until
     * updateClipTop has measured an anchor.
     */
    private var clipTop = Float.POSITIVE_INFINITY
    val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateClipTop() }

    init {
        // FrameLayout skips onDraw unless this flag is cleared, and onDraw is where the surface is
        // painted.
        setWillNotDraw(false)
        isClickable = false
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        updateColors()
    }

    fun unbindAnchor() {
        anchorView?.removeOnLayoutChangeListener(layoutChangeListener)
        scrollView?.removeOnLayoutChangeListener(layoutChangeListener)
        // The cast selects NestedScrollView's own listener overload for null.
        scrollView?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        anchorView = null
        scrollView = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Colours are read again on attach and after a configuration change, so a night-mode
        // switch repaints with the new values.
        updateColors()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateColors()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!ThemeManager.hasThemeImage()) canvas.drawPath(clipPath, backgroundPaint)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 有主题图片时不绘制子视图
        if (ThemeManager.hasThemeImage()) return
        val save = canvas.save()
        // Children outside the rounded area are cut off, and while the path is empty every child
        // is cut off.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildClipPath()
    }

    fun updateClipTop() {
        val anchor = anchorView ?: return
        anchor.getLocationInWindow(anchorLocation)
        getLocationInWindow(selfLocation)
        // Example: an anchor top at window y 800, this view at y 100, and 12 dp = 36 px at density
        // 3 give a clipTop of 664.
        val nextClipTop = (anchorLocation[1] - selfLocation[1] - dimens.dpToPx(12)).toFloat()
        // Rebuilds and invalidates only when the edge actually moved.
        if (clipTop != nextClipTop) {
            clipTop = nextClipTop
            rebuildClipPath()
        }
    }

    private fun rebuildClipPath() {
        clipPath.reset()
        // An edge at or below the bottom leaves the path empty, which hides the surface and the
        // children.
        if (clipTop < height) {
            clipPath.addRoundRect(
                RectF(0f, clipTop, width.toFloat(), height.toFloat()),
                cornerRadii,
                Path.Direction.CW
            )
        }
        invalidate()
    }

    private fun updateColors() {
        val theme = dimens.headerThemeColor
        val surface = dimens.context.getColor(R.color.windowBackgroundLight)
        backgroundPaint.color = surface
        setBackgroundColor(if (ThemeManager.hasThemeImage()) Color.TRANSPARENT else theme)
    }
}
