/*
 * Draws a small schematic preview of one ToolListStyle in a fixed 52×48 design space. That space
 * is scaled to the view's size and mirrored for right-to-left layouts. Each style branch lays out
 * cards, dots and label bars using two helpers, drawCard and drawLine. All drawing shares one
 * Paint and one RectF, so every step sets its own style and colour before it draws.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import com.Belnofen.WoodenLetter.R

/**
 * 单个样式选项的示意图标：网格为 3×3 的图标加标签线，现代列表为两列卡片，
 * 基础列表为按行排列的不等宽卡片。
 */
@SuppressLint("ViewConstructor")
internal class StyleIconView(
    context: Context,
    private val style: ToolListStyle
) : View(context) {
    /**
     * The paint and rect are reused across every draw call to avoid allocating inside onDraw.
     * Callers must therefore never rely on a colour or style left over from an earlier step.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val iconColor = context.getColor(R.color.tool_list_preview_icon)
    private val labelColor = context.getColor(R.color.tool_list_preview_label)
    private val surfaceColor = context.getColor(R.color.tool_list_preview_surface)
    private val outlineColor = context.getColor(R.color.tool_list_preview_outline)

    init {
        // 纯装饰图形，不暴露给无障碍服务。
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val save = canvas.save()
        // 按 52×48 的设计坐标绘制
        canvas.scale(width / 52f, height / 48f)
        // RTL 布局下水平镜像
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Translating by 52 and then flipping x maps a design x to 52 − x, so the figure stays
            // inside the same box.
            canvas.translate(52f, 0f)
            canvas.scale(-1f, 1f)
        }
        when (style) {
            ToolListStyle.FLOW -> {
                // There are two 24-wide cards per row at x = 0 and x = 28, so the second card ends
                // exactly at 52. Rows start at y = 2, 18 and 34.
                repeat(3) { row ->
                    repeat(2) { col ->
                        val x = col * 28f
                        val y = 2f + row * 16f
                        drawCard(canvas, x, y, 24f, radius = 2.5f)
                        paint.style = Paint.Style.FILL
                        paint.color = iconColor
                        canvas.drawCircle(x + 5.5f, y + 6f, 2f, paint)
                        drawLine(canvas, x + 10f, y + 5.25f, 9f)
                    }
                }
            }
            // Dot centres fall at x = 9, 26 and 43. Each 7-wide label bar runs from x − 3.5 to x +
            // 3.5, so it stays centred under its dot.
            ToolListStyle.GRID -> repeat(3) { row ->
                repeat(3) { col ->
                    val x = 9f + col * 17f
                    val y = 5.5f + row * 16f
                    paint.style = Paint.Style.FILL
                    paint.color = iconColor
                    canvas.drawCircle(x, y, 3.3f, paint)
                    drawLine(canvas, x - 3.5f, y + 5.5f, 7f)
                }
            }
            ToolListStyle.CAPSULE -> {
                // Each row plus its 4-unit gaps fits within 52: 20 + 4 + 28 = 52, then 39, then 16
                // + 4 + 29 = 49.
                val rows = arrayOf(
                    floatArrayOf(20f, 28f),
                    floatArrayOf(39f),
                    floatArrayOf(16f, 29f)
                )
                rows.forEachIndexed { row, widths ->
                    val y = 2f + row * 16f
                    var x = 0f
                    widths.forEach { width ->
                        drawCard(canvas, x, y, width, radius = 6f)
                        paint.style = Paint.Style.FILL
                        paint.color = iconColor
                        canvas.drawCircle(x + 5.5f, y + 6f, 1.6f, paint)
                        // The label bar leaves room for the dot on its left and padding on its
                        // right; a 20-wide card gets a 6-wide bar.
                        drawLine(canvas, x + 9.5f, y + 5.25f, width - 14f)
                        x += width + 4f
                    }
                }
            }
        }
        // Restoring drops the scale and mirror, so later drawing on the same canvas is unaffected.
        canvas.restoreToCount(save)
    }

    private fun drawCard(canvas: Canvas, x: Float, y: Float, width: Float, radius: Float) {
        // The card is 11 units tall. The 0.5 inset keeps the 1-unit outline stroke inside the
        // card's nominal box.
        rect.set(x + 0.5f, y + 0.5f, x + width - 0.5f, y + 11.5f)
        paint.style = Paint.Style.FILL
        paint.color = surfaceColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.color = outlineColor
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    private fun drawLine(canvas: Canvas, x: Float, y: Float, width: Float) {
        paint.style = Paint.Style.FILL
        paint.color = labelColor
        rect.set(x, y, x + width, y + 1.5f)
        canvas.drawRoundRect(rect, 0.75f, 0.75f, paint)
    }
}
