/*
 * Draws a set of line segments from a SegmentCollector, fitted to the view and coloured by theme.
 * Each endpoint is first projected by rotatePoint: mode 0 keeps x and y, and any other mode maps
 * the 3D point through a fixed oblique projection. onDraw takes the bounds of all projected
 * endpoints and picks one scale that fits them inside a 12dp padding. It centres the midpoint of
 * those bounds in the view and draws axes through the world origin. It then draws every segment as
 * a single path in the theme accent, adjusted until it has enough contrast against the background.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import colors.ColorHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.UnitResult
import app.geom.SegmentCollector
import app.geom.Vec3

class FunctionPlotView2(context: Context, val mode: Int) : View(context) {
    /**
     * Assigning a new collector triggers a redraw. With null, onDraw draws nothing beyond what the
     * superclass draws.
     */
    var result: SegmentCollector? = null
        set(value) {
            field = value
            invalidate()
        }

    companion object {
        @JvmStatic
        fun rotatePoint(view: FunctionPlotView2, p: Vec3): UnitResult =
            if (view.mode == 0) {
                UnitResult(p.x, p.y) // 模式0直接返回XY
            } else {
                // Example: p = (1, 0, 0) projects to (0.82, -0.3249), because y' = 0·0.82 -
                // (0·0.82 + 1·0.57)·0.57.
                UnitResult(
                    p.x * 0.82 - p.y * 0.57,
                    p.z * 0.82 - (p.y * 0.82 + p.x * 0.57) * 0.57
                )
            }

        @JvmStatic
        fun toScreenX(minX: Double, maxX: Double, scale: Double, worldX: Double, view: FunctionPlotView2): Float =
            (view.width / 2 + (worldX - (minX + maxX) / 2) * scale).toFloat()

        @JvmStatic
        fun toScreenY(minY: Double, maxY: Double, scale: Double, worldY: Double, view: FunctionPlotView2): Float =
            (view.height / 2 - (worldY - (minY + maxY) / 2) * scale).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val ctx = context

        // 动态颜色准备
        val isDark = ThemeManager.isNightModeEnabled()
        val bgColor = if (isDark) Color.rgb(18, 21, 25) else Color.WHITE
        val cardColor = if (isDark) Color.rgb(25, 29, 34) else Color.rgb(250, 251, 252)
        val uiStroke = if (isDark) Color.rgb(33, 38, 44) else Color.rgb(245, 246, 248)
        val textPrimary = if (isDark) Color.rgb(237, 240, 244) else Color.rgb(22, 28, 36)
        val textSecondary =
            if (isDark) Color.rgb(163, 173, 185) else Color.rgb(111, 120, 133)
        // 坐标轴颜色：背景色混入少量主文字色
        val axisColor = ColorHelper.blend(bgColor, 0.11f, textPrimary)

        val accent = WoodUtils.getThemeColor(ctx)
        // 逐步向白色或黑色混合，直到与背景的对比度达到 4.5
        val accentReadable = run {
            // Each pass blends 5% more white (dark theme) or black (light theme). After about
            // twenty passes the mix reaches 1, which ends the loop even if 4.5 is never met. An
            // accent that already reaches 4.5 is returned unchanged.
            var candidate = accent
            var mixAmount = 0f
            while (ColorHelper.contrast(candidate, bgColor) < 4.5) {
                if (mixAmount >= 1f) break
                mixAmount += 0.05f
                val target = if (isDark) Color.WHITE else Color.BLACK
                candidate = ColorHelper.blend(accent, if (mixAmount > 1f) 1f else mixAmount, target)
            }
            candidate
        }
        val readableOnWhite =
            if (ColorHelper.contrast(Color.WHITE, accent) >= 4.5) accent else Color.rgb(12, 35, 25)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // One density unit, so the axes are 1dp thick at any screen density.
            strokeWidth = resources.displayMetrics.density
            style = Paint.Style.STROKE
            color = axisColor
        }

        val padding = (12 * resources.displayMetrics.density)

        result?.let { r ->
            // 扁平化处理并应用模式转换
            val allPoints = r.segments
                .map { segment -> rotatePoint(this, segment.from) }
                .plus(r.segments.map { segment -> rotatePoint(this, segment.to) })

            // An empty segment list draws no axes and no curve.
            if (allPoints.isNotEmpty()) {
                val minX = allPoints.minOf { it.x }
                val maxX = allPoints.maxOf { it.x }
                val minY = allPoints.minOf { it.y }
                val maxY = allPoints.maxOf { it.y }

                // Using the smaller of the two scales keeps the aspect ratio. The 1e-6 floor
                // avoids dividing by zero: for a flat horizontal line maxY - minY is 0, the y term
                // becomes huge, and the x term is used.
                val scale = minOf(
                    (width - 2 * padding) / maxOf(1e-6, maxX - minX),
                    (height - 2 * padding) / maxOf(1e-6, maxY - minY)
                )

                // The axes cross where world (0, 0) lands; if the origin lies outside the bounds,
                // the axes fall outside the padded area.
                val cx = toScreenX(minX, maxX, scale, 0.0, this)
                val cy = toScreenY(minY, maxY, scale, 0.0, this)

                // 坐标系绘制
                canvas.drawLine(padding, cy, width - padding, cy, paint)
                canvas.drawLine(cx, padding, cx, height - padding, paint)

                paint.color = accentReadable
                // Mode 2 uses a 0.5dp stroke; all other modes use 1.5dp.
                paint.strokeWidth = resources.displayMetrics.density * if (mode == 2) 0.5f else 1.5f
                val path = Path()
                // Each segment starts with its own moveTo, so segments are never joined even when
                // they share endpoints, yet all are drawn in one drawPath call.
                r.segments.forEach { segment ->
                    // 对每条线段的端点进行同样的模式转换
                    val p1 = rotatePoint(this, segment.from)
                    val p2 = rotatePoint(this, segment.to)

                    path.moveTo(
                        toScreenX(minX, maxX, scale, p1.x, this),
                        toScreenY(minY, maxY, scale, p1.y, this)
                    )
                    path.lineTo(
                        toScreenX(minX, maxX, scale, p2.x, this),
                        toScreenY(minY, maxY, scale, p2.y, this)
                    )
                }

                // 裁剪逻辑
                canvas.save()
                // The clip is wrapped in save and restore, so it applies only to this path and not
                // to later drawing on the canvas.
                canvas.clipRect(
                    0,
                    0,
                    width,
                    height
                )
                canvas.drawPath(path, paint)
                canvas.restore()
            }
        }
    }
}
