package com.Belnofen.WoodenLetter.ui.shell

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.google.android.material.chip.Chip
import kotlin.math.ceil
import kotlin.math.max

/**
 * 在 ChipDrawable 右上角叠加绘制一枚图标的 Chip。
 *
 * 高度保护：测量时保证高度不小于 48dp，并为向上偏出的半个图标留出空间，
 * 仅在高度变化时更新。
 */
class IconChip(context: Context, private val icon: Drawable?, private val iconSize: Int) :
    Chip(context, null) {

    // 最小高度 48dp
    private val minHeight = ceil(48 * resources.displayMetrics.density).toInt()

    // 上一次设置的高度,只在变化时更新
    private var lastHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 加上图标上下各偏出的半个图标高度,再保证 >= 48dp
        val baseDrawableHeight = chipDrawable.intrinsicHeight
        // Half the icon is rounded up and then doubled, so an odd size still fits: iconSize 25
        // adds 26.
        val padded = baseDrawableHeight + (iconSize + 1) / 2 * 2
        val h = max(minHeight, padded)
        // ensureAccessibleTouchTarget is only called when the height changes; lastHeight remembers the last value.
        if (lastHeight != h) {
            ensureAccessibleTouchTarget(h)
            lastHeight = h
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = icon ?: return
        // 以 ChipDrawable 的 bounds 定位图标
        val b = chipDrawable.bounds
        // Bounds are empty until the drawable is laid out, and then no icon is drawn.
        if (b.isEmpty) return
        val right = b.right
        val top = b.top
        val half = (iconSize + 1) / 2
        // The icon is aligned to the drawable's right edge and sticks out half its height above
        // the top.
        val y = top - half
        d.setBounds(right - iconSize, y, right, y + iconSize)
        // The icon follows the chip's pressed or checked state.
        if (d.isStateful) d.setState(drawableState)
        d.draw(canvas)
    }
}
