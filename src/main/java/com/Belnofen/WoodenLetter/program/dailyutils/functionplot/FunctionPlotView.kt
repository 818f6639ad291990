/*
 * Draws a 2D overlay on top of the 3D plot: axis names, tick values and a small axis indicator in
 * the top-left corner. Each onDraw rebuilds an orthographic projection and a view rotation from
 * the camera selected by session.mode. It then projects axis points through them into pixel
 * positions. The indicator uses only the rotation, so its size does not change with zoom or aspect
 * ratio.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import colors.ColorUtils
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.opengl.Matrix
import android.view.View
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * 三维绘图的覆盖层，绘制坐标轴标签、刻度值和左上角的方向指示。
 */
class FunctionPlotView(
    activity: FvHomeActivity,
    private val session: FunctionPlotState
) : View(activity) {
    /**
     * Maps a world point to view pixels: normalized x from -1..1 becomes 0..width, and y is
     * flipped because screen y grows downward. For example, out 0,1 lands at width/2, 0. No divide
     * by w is done, which holds because the projection is orthographic and w stays 1.
     */
    private fun projectPoint(
        mvp: FloatArray,
        width: Int,
        height: Int,
        x: Float,
        y: Float,
        z: Float
    ): PointF {
        val input = floatArrayOf(x, y, z, 1f)
        val out = FloatArray(4)
        Matrix.multiplyMV(out, 0, mvp, 0, input, 0)
        return PointF(
            (out[0] + 1f) * width / 2f,
            (1f - out[1]) * height / 2f
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero size would make the aspect ratio divide by zero, so nothing is drawn.
        if (width == 0 || height == 0) return
        val camera = session.cameras[session.mode]
        val proj = FloatArray(16)
        val view = FloatArray(16)
        val mvp = FloatArray(16)
        val aspect = width.toFloat() / height
        // Half of the visible span in world units; zoom 2 gives 3.
        val zoomSpan = 6f / camera.zoom
        // Only the longer side of the view is widened, so units stay square. For example, aspect 2
        // with span 3 gives x from -6 to 6 and y from -3 to 3. The large near and far planes keep
        // rotated geometry from being clipped.
        Matrix.orthoM(
            proj,
            0,
            -zoomSpan * max(1f, aspect),
            zoomSpan * max(1f, aspect),
            -zoomSpan * max(1f, 1f / aspect),
            zoomSpan * max(1f, 1f / aspect),
            -20000f,
            20000f
        )
        Matrix.setIdentityM(view, 0)
        // rotateM post-multiplies, so vertices are first turned by yaw about z and then tilted
        // about x. The tilt is a base of -65 degrees plus the camera pitch.
        Matrix.rotateM(view, 0, -65f + camera.pitch, 1f, 0f, 0f)
        Matrix.rotateM(view, 0, camera.yaw, 0f, 0f, 1f)
        Matrix.multiplyMM(mvp, 0, proj, 0, view, 0)
        val dp = resources.displayMetrics.density
        // Appearance 2 forces night colors and appearance 0 follows the system theme; any other
        // value uses day colors.
        val nightMode = when (session.appearance) {
            2 -> true
            0 -> {
                // 跟随系统时按当前主题计算配色
                val night = ThemeManager.isNightModeEnabled()
                val bg = if (night) Color.rgb(18, 21, 25) else Color.WHITE
                val header =
                    if (night) Color.rgb(25, 29, 34) else Color.rgb(250, 251, 252)
                val panel =
                    if (night) Color.rgb(33, 38, 44) else Color.rgb(245, 246, 248)
                val title =
                    if (night) Color.rgb(237, 240, 244) else Color.rgb(22, 28, 36)
                val sub =
                    if (night) Color.rgb(163, 173, 185) else Color.rgb(111, 120, 133)
                val graph = ColorUtils.blend(bg, 0.11f, title)
                val candidate = WoodUtils.getThemeColor(context)
                var accent = candidate
                var attempt = 0f
                // Moves the accent toward white at night, or toward black by day, in steps of
                // 0.05. It stops once the contrast ratio reaches 4.5 or the blend amount reaches
                // 1.
                while (ColorUtils.contrast(accent, bg) < 4.5 && attempt < 1f) {
                    attempt += 0.05f
                    accent = ColorUtils.blend(
                        candidate,
                        attempt.coerceAtMost(1f),
                        if (night) Color.WHITE else Color.BLACK
                    )
                }
                val actionFg =
                    if (ColorUtils.contrast(Color.WHITE, candidate) >= 4.5) Color.WHITE else Color.rgb(
                        12,
                        35,
                        25
                    )
                night
            }
            else -> false
        }
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.color = if (nightMode) Color.rgb(226, 231, 237) else Color.rgb(50, 59, 68)
        // Text size follows both screen density and the user's font scale.
        p.textSize = 11f * dp * resources.configuration.fontScale
        p.strokeWidth = dp
        // Axis length shrinks with zoom but is capped at 5. Zoom 1 gives 4.92, while zoom 0.5
        // would give 9.84 and is capped to 5.
        val unit = min(5f, 6f / camera.zoom * 0.82f)
        val names = arrayOf("x", "y", "z")
        for (axis in names.indices) {
            val end = when (axis) {
                0 -> projectPoint(mvp, width, height, unit, 0f, 0f)
                1 -> projectPoint(mvp, width, height, 0f, unit, 0f)
                else -> projectPoint(mvp, width, height, 0f, 0f, unit)
            }
            canvas.drawText(names[axis], end.x + 4f * dp, end.y - 4f * dp, p)
            for (sign in intArrayOf(-1, 1)) {
                // Ticks sit at half the axis length on each side. With unit 4.92 they are ±2.46
                // and print as 2.5 and -2.5, and Locale.ROOT keeps the decimal point a dot.
                val coordinate = unit * 0.5f * sign
                val point = when (axis) {
                    0 -> projectPoint(mvp, width, height, coordinate, 0f, 0f)
                    1 -> projectPoint(mvp, width, height, 0f, coordinate, 0f)
                    else -> projectPoint(mvp, width, height, 0f, 0f, coordinate)
                }
                canvas.drawText(
                    String.format(Locale.ROOT, "%.1f", coordinate),
                    point.x + 3f * dp,
                    point.y - 3f * dp,
                    p
                )
            }
        }
        val ox = 30f * dp
        val oy = 34f * dp
        for (axis in names.indices) {
            val direction = FloatArray(4)
            // w stays 0, so the vector is treated as a pure direction.
            direction[axis] = 1f
            val mapped = FloatArray(4)
            // Only the view rotation is applied, so an axis pointing at the viewer shrinks to
            // almost nothing within the 18 dp indicator.
            Matrix.multiplyMV(mapped, 0, view, 0, direction, 0)
            val x2 = ox + mapped[0] * 18f * dp
            val y2 = oy - mapped[1] * 18f * dp
            canvas.drawLine(ox, oy, x2, y2, p)
            canvas.drawText(names[axis], x2 + 3f * dp, y2 - 2f * dp, p)
        }
    }
}
