/*
 * Wraps an icon drawable and, while the checked state is present, draws a translucent circular
 * badge under it. onStateChange watches for state_checked and invalidates only when that flag
 * flips. draw paints the badge first and the icon over it. setAlpha scales both the icon and the
 * badge, so a fade keeps the badge's relative translucency.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class CheckBadgeDrawable(
    private val icon: Drawable,
    iconColor: Int,
    badgeColor: Int
) : Drawable() {
    /**
     * The badge starts at BADGE_ALPHA; setAlpha later rescales it against the drawable's overall
     * alpha.
     */
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = badgeColor
        alpha = BADGE_ALPHA
    }

    private var checked = false

    private var currentAlpha = 255

    init {
        // mutate() gives this icon its own state, so the tint does not spread to other drawables
        // that share it.
        icon.mutate().setTint(iconColor)
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        val newChecked = stateSet.any { state -> state == android.R.attr.state_checked }
        val changed = newChecked != checked
        checked = newChecked
        if (changed) {
            invalidateSelf()
        }
        // Returning true only on a real change lets the framework skip redraws when other states
        // change.
        return changed
    }

    override fun isStateful(): Boolean = true

    override fun draw(canvas: Canvas) {
        if (checked) {
            // Geometry uses a 24-unit grid on the shorter side. For 48x48 bounds, unit is 2, so
            // the circle centres 32.4 px right and down from the top-left corner with radius 15.6.
            val unit = minOf(bounds.width(), bounds.height()) / 24f
            canvas.drawCircle(bounds.left + 16.2f * unit, bounds.top + 16.2f * unit, 7.8f * unit, badgePaint)
        }
        icon.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        icon.bounds = bounds
    }

    override fun getAlpha(): Int = currentAlpha

    override fun setAlpha(alpha: Int) {
        currentAlpha = alpha
        icon.alpha = alpha
        // Integer scaling keeps the badge at its share of full opacity. For example, alpha 128
        // gives 128*204/255 = 102.
        badgePaint.alpha = alpha * BADGE_ALPHA / 255
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = icon.intrinsicWidth

    override fun getIntrinsicHeight(): Int = icon.intrinsicHeight

    private companion object {
        const val BADGE_ALPHA = 204
    }
}
