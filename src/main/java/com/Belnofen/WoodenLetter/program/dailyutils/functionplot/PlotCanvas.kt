/*
 * Draws function plots on an Android view, either on a flat 2D grid (session mode 0) or in a
 * rotated 3D view, and turns drags into camera pans. Every drawing step goes through project(),
 * which maps world coordinates to pixels using the camera for the session's current mode, so the
 * grid, curves and markers move together. drawContent paints the background and grid first, then
 * each rendered formula as line segments, then the markers with one coordinate label. One Paint is
 * shared by all steps, so each step sets the style, colour and width it needs before drawing.
 * Touch input goes to a scale detector, a gesture detector and GestureTracker; pans change the
 * camera directly, and onCameraChanged fires once a gesture ends.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import colormath.ColorTools
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import app.geom.GestureTracker
import app.geom.Vec3
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin

class PlotCanvas(
    activity: FvHomeActivity,
    val session: FvSessionState
) : View(activity) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The tracker gets the platform touch slop, and onTouchEvent relies on its moved flag and its
     * per-event dx, dy and consumedTap results.
     */
    private val touchTracker = GestureTracker(ViewConfiguration.get(activity).scaledTouchSlop)
    private val density = resources.displayMetrics.density
    private val scaleDetector = ScaleGestureDetector(activity, ScaleHandler(this))
    private val gestureDetector = GestureDetector(activity, TouchGestureListener(this))
    /**
     * Assigning plots or markers does not redraw by itself, so the caller must invalidate the view
     * afterwards.
     */
    var plots: List<RenderedFormula> = emptyList()
    var markers: List<Pair<Double, Double>> = emptyList()
    var onCameraChanged: (() -> Unit)? = null

    /**
     * This is read again on every access, so a mode switch or a camera replaced by resetCamera
     * takes effect at once.
     */
    private val camera get() = session.cameras[session.mode]

    init {
        contentDescription = "函数绘图区，拖动平移或旋转，双指缩放，双击复位"
        isFocusable = true
    }

    /**
     * Inverts the 2D x mapping in project() for the left and right view edges, giving the visible
     * x range in world units.
     */
    fun viewRange(): Pair<Double, Double> {
        val rx = ((-width / 2.0) - camera.panX) / unit()
        val px = ((width / 2.0) - camera.panX) / unit()
        return Pair(rx, px)
    }

    private fun isDark(): Boolean {
        val appearance = session.appearance
        // && binds tighter than ||, so appearance 2 is always dark, 0 follows the system night
        // mode, and any other value is light.
        return appearance == 2 || appearance == 0 && ThemeManager.isNightModeEnabled()
    }

    private fun backgroundColor(): Int {
        return if (isDark()) Color.rgb(20, 24, 28) else Color.rgb(250, 251, 252)
    }

    private fun foregroundColor(): Int {
        return if (isDark()) Color.rgb(229, 233, 237) else Color.rgb(41, 47, 54)
    }

    /**
     * The hue is the theme colour's hue turned 47 degrees per index, so index 3 is shifted by 141
     * degrees. Saturation is kept between 0.45 and 0.85, and brightness starts high on dark
     * backgrounds and lower on light ones.
     */
    fun plotColor(index: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(WoodUtils.getThemeColor(context), hsv)
        hsv[0] = (hsv[0] + index * 47) % 360f
        hsv[1] = hsv[1].coerceIn(0.45f, 0.85f)
        hsv[2] = if (isDark()) 0.92f else 0.62f
        var chosen = Color.HSVToColor(hsv)
        // Shift the brightness until the curve stands out against the background.
        repeat(10) {
            if (ColorTools.calculateContrast(chosen, backgroundColor()) >= 3.0) return chosen
            // Each try moves brightness 0.04 away from the background: up on dark, down on light.
            // If ten tries never reach a contrast of 3.0, the last colour is returned anyway.
            hsv[2] = (hsv[2] + if (isDark()) 0.04f else -0.04f).coerceIn(0.1f, 1f)
            chosen = Color.HSVToColor(hsv)
        }
        return chosen
    }

    /**
     * Pixels per world unit: at zoom 1 the shorter view side spans 12 units, so a 1080 by 1920
     * view at zoom 2 gives 180 px. A view with no size gives 0.
     */
    private fun unit(): Float {
        val min = minOf(width, height)
        val base = min / 12f
        return base * camera.zoom
    }

    fun centerOn(x: Double, y: Double) {
        // In 2D, project() puts the point at the view centre when panX is -x*unit and panY is
        // y*unit. Because this uses the current zoom, a later zoom change moves the point off
        // centre.
        camera.panX = (-x * unit()).toFloat()
        camera.panY = (y * unit()).toFloat()
        invalidate()
        onCameraChanged?.invoke()
    }

    fun resetCamera() {
        val mode = session.mode
        // The whole CameraState object for the current mode is replaced, not just changed, with 2f
        // as the first argument in 2D and 1f otherwise.
        session.cameras[mode] = CameraState(if (mode == 0) 2f else 1f, 0f, 0f, 30)
        invalidate()
        onCameraChanged?.invoke()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawContent(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (oldw > 0 && oldh > 0 && w > 0 && h > 0) {
            // Keep the pan offset proportional to the new size.
            val scale = minOf(w, h).toFloat() / minOf(oldw, oldh)
            camera.panX *= scale
            camera.panY *= scale
        }
    }

    fun drawContent(canvas: Canvas) {
        canvas.drawColor(backgroundColor())
        val labelPx = 11f * density
        paint.textSize = labelPx * resources.configuration.fontScale.coerceAtMost(1.6f)
        paint.strokeWidth = density
        paint.style = Paint.Style.STROKE
        // Both grid painters must leave the paint in STROKE style, because the curve loop below
        // sets colour, width and dash but not style.
        if (session.mode == 0) draw2d(canvas, labelPx) else draw3d(canvas)
        canvas.save()
        canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat())
        plots.forEach { rendered ->
            val result = rendered.result ?: return@forEach
            // The formula is looked up by id only for its width and dash style. If none is found,
            // the curve is drawn solid, 2 dp wide.
            val formula = session.formulas.firstOrNull { it.id == rendered.id }
            paint.color = plotColor(rendered.index)
            paint.strokeWidth = (formula?.width ?: 2f) * density
            paint.pathEffect = if (formula?.dashed == true) {
                DashPathEffect(floatArrayOf(7f * density, 5f * density), 0f)
            } else {
                null
            }
            val path = Path()
            result.segments.forEach { segment ->
                val a = project(segment.from)
                val b = project(segment.to)
                // Each segment is added as its own move and line, so gaps between segments are not
                // joined. A segment is dropped when either projected end is NaN or infinite.
                if (a.x.isFinite() && a.y.isFinite() && b.x.isFinite() && b.y.isFinite()) {
                    path.moveTo(a.x, a.y)
                    path.lineTo(b.x, b.y)
                }
            }
            canvas.drawPath(path, paint)
            // The dash effect is cleared so it does not carry over to the next curve or to the
            // markers.
            paint.pathEffect = null
        }
        canvas.restore()
        paint.style = Paint.Style.FILL
        paint.color = foregroundColor()
        paint.textSize = labelPx * resources.configuration.fontScale.coerceAtMost(1.6f)
        // The marker closest to the view centre gets a coordinate label.
        val selected = markers.minByOrNull { marker ->
            val point = project(Vec3(marker.first, marker.second, 0.0))
            abs(point.x - width / 2f) + abs(point.y - height / 2f)
        }
        markers.take(MAX_MARKERS).forEach { marker ->
            val value = Vec3(marker.first, marker.second, 0.0)
            val point = project(value)
            // Only markers that land inside the view bounds are drawn.
            if (point.x !in 0f..width.toFloat() || point.y !in 0f..height.toFloat()) return@forEach
            paint.color = plotColor(0)
            canvas.drawCircle(point.x, point.y, 4f * density, paint)
            // The match is by coordinate values, so duplicate markers at the selected spot all get
            // a label.
            if (selected != null && selected.first == marker.first && selected.second == marker.second) {
                paint.color = foregroundColor()
                // Values below 1e-8 are printed as 0, so tiny results such as -1e-12 show as 0.000
                // and not -0.000. Locale.ROOT keeps the dot as the decimal separator.
                val xText = String.format(Locale.ROOT, "%.3f", if (abs(marker.first) < 1e-8) 0.0 else marker.first)
                val yText = String.format(Locale.ROOT, "%.3f", if (abs(marker.second) < 1e-8) 0.0 else marker.second)
                val text = "($xText, $yText)"
                canvas.drawText(
                    text,
                    (point.x + 8f * density).coerceIn(4f * density, max(4f * density, width - paint.measureText(text) - 4f * density)),
                    (point.y - 8f * density).coerceAtLeast(16f * density),
                    paint
                )
            }
        }
    }

    private fun draw2d(canvas: Canvas, labelPx: Float) {
        val u = unit().toDouble()
        if (u <= 0.0) return
        val minValue = 65f * density
        val raw = minValue / u
        val power = 10.0.pow(floor(log10(raw)))
        val normalized = raw / power
        // Picks a 1, 2, 5 or 10 times power-of-ten spacing at or just above raw. With density 2,
        // minValue is 130 px. At u = 90 that gives raw 1.44 and step 2. At u = 180 it gives raw
        // 0.72, power 0.1 and step 1.
        val step = (if (normalized <= 1.0) 1 else if (normalized <= 2.0) 2 else if (normalized <= 5.0) 5 else 10) * power
        // These four bounds invert project() at the view edges. Screen y grows downward, so bottom
        // uses -height/2 plus panY.
        val left = (-width / 2.0 - camera.panX) / u
        val right = (width / 2.0 - camera.panX) / u
        val bottom = (-height / 2.0 + camera.panY) / u
        val top = (height / 2.0 + camera.panY) / u
        val origin = project(Vec3(0.0, 0.0, 0.0))
        run {
            // Gridlines start at the first multiple of step at or beyond the left edge. The count
            // cap limits each axis to 150 lines even if the bounds are huge.
            var x = ceil(left / step) * step
            var count = 0
            while (x <= right && count++ < 150) {
                val sx = project(Vec3(x, 0.0, 0.0)).x
                paint.style = Paint.Style.STROKE
                // The line within 1% of a step from zero is the axis itself and is drawn stronger,
                // at alpha 130 against 25.
                paint.color = ColorTools.withAlpha(foregroundColor(), if (abs(x) < step * 0.01) 130 else 25)
                canvas.drawLine(sx, 0f, sx, height.toFloat(), paint)
                paint.style = Paint.Style.FILL
                paint.color = ColorTools.withAlpha(foregroundColor(), 180)
                // X labels sit just below the x axis. Their baseline is clamped, so they stay on
                // screen when the axis is scrolled out of view.
                canvas.drawText(formatAxisValue(x), sx + 3f * density, (origin.y.coerceIn(18f * density, height - 38f * density)) + 14f * density, paint)
                x += step
            }
        }
        var y = ceil(bottom / step) * step
        var count = 0
        while (y <= top && count++ < 150) {
            val sy = project(Vec3(0.0, y, 0.0)).y
            paint.style = Paint.Style.STROKE
            paint.color = ColorTools.withAlpha(foregroundColor(), if (abs(y) < step * 0.01) 130 else 25)
            canvas.drawLine(0f, sy, width.toFloat(), sy, paint)
            // Zero is not labelled on the y axis, because the x loop already printed 0 where the
            // axes cross.
            if (abs(y) > step * 0.01) {
                paint.style = Paint.Style.FILL
                paint.color = ColorTools.withAlpha(foregroundColor(), 180)
                val label = formatAxisValue(y)
                canvas.drawText(label, origin.x.coerceIn(8f * density, width - minValue) + 4f * density, sy - 4f * density, paint)
            }
            y += step
        }
        paint.color = foregroundColor()
        paint.style = Paint.Style.FILL
        // Each axis arrowhead and its letter are drawn only when that axis passes through the
        // view.
        if (origin.y in 0f..height.toFloat()) {
            canvas.drawText("x", width - 18f * density, (origin.y - 7f * density).coerceAtLeast(14f * density), paint)
            canvas.drawLine(width - 7f * density, origin.y, width.toFloat() - 13f * density, origin.y - 4f * density, paint)
            canvas.drawLine(width - 7f * density, origin.y, width.toFloat() - 13f * density, origin.y + 4f * density, paint)
        }
        if (origin.x in 0f..width.toFloat()) {
            canvas.drawText("y", origin.x + 7f * density, 17f * density, paint)
            canvas.drawLine(origin.x, 5f * density, origin.x - 4f * density, labelPx, paint)
            canvas.drawLine(origin.x, 5f * density, origin.x + 4f * density, labelPx, paint)
        }
        // Restores STROKE for the curve loop in drawContent.
        paint.style = Paint.Style.STROKE
    }

    private fun draw3d(canvas: Canvas) {
        paint.color = ColorTools.withAlpha(foregroundColor(), 30)
        // The 3D grid is a fixed 11 by 11 lattice in the z = 0 plane from -5 to 5. It does not
        // depend on the visible range.
        for (i in -STEP_3D..STEP_3D) {
            drawLine3d(canvas, Vec3(i.toDouble(), -STEP_3D.toDouble(), 0.0), Vec3(i.toDouble(), STEP_3D.toDouble(), 0.0))
            drawLine3d(canvas, Vec3(-STEP_3D.toDouble(), i.toDouble(), 0.0), Vec3(STEP_3D.toDouble(), i.toDouble(), 0.0))
        }
        val axes = listOf(
            Vec3(STEP_3D.toDouble(), 0.0, 0.0) to "x",
            Vec3(0.0, STEP_3D.toDouble(), 0.0) to "y",
            Vec3(0.0, 0.0, STEP_3D.toDouble()) to "z"
        )
        // Each axis runs from -5 to +5 and is labelled at its positive end.
        axes.forEach { (point, label) ->
            paint.color = ColorTools.withAlpha(foregroundColor(), 160)
            drawLine3d(canvas, Vec3(-point.x, -point.y, -point.z), point)
            val projected = project(point)
            paint.style = Paint.Style.FILL
            canvas.drawText(label, projected.x + 4f * density, projected.y - 4f * density, paint)
            paint.style = Paint.Style.STROKE
        }
    }

    fun drawLine3d(canvas: Canvas, a: Vec3, b: Vec3) {
        val start = project(a)
        val end = project(b)
        canvas.drawLine(start.x, start.y, end.x, end.y, paint)
    }

    fun project(point: Vec3): PointF {
        return if (session.mode == 0) {
            PointF(width / 2f + camera.panX + point.x.toFloat() * unit(), height / 2f + camera.panY - point.y.toFloat() * unit())
        } else {
            // Rotate around the z axis by yaw, then tilt by pitch.
            val yaw = camera.yaw * Math.PI / 180
            val pitch = camera.pitch * Math.PI / 180
            val x = point.x * cos(yaw) - point.y * sin(yaw)
            val y = point.x * sin(yaw) + point.y * cos(yaw)
            val z = point.z * cos(pitch) - y * sin(pitch)
            PointF(width / 2f + camera.panX + x.toFloat() * unit(), height / 2f + camera.panY - z.toFloat() * unit())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Read before the detector sees this event, so the tracker is still told a scale is active
        // on the event that ends it.
        val scaling = scaleDetector.isInProgress
        scaleDetector.onTouchEvent(event)
        // When a second finger lands before any drag, a cancelled copy stops the gesture detector
        // from finishing a pending tap. Once the tracker reports movement, only ACTION_DOWN
        // reaches the detector.
        if (event.pointerCount > 1 && !touchTracker.moved) {
            val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
            gestureDetector.onTouchEvent(cancel)
            cancel.recycle()
        } else if (event.actionMasked == MotionEvent.ACTION_DOWN || event.pointerCount == 1 && !touchTracker.moved) {
            gestureDetector.onTouchEvent(event)
        }
        val result = touchTracker.onTouch(event.actionMasked, event.actionIndex, IntArray(event.pointerCount) { event.getPointerId(it) }, FloatArray(event.pointerCount) { event.getX(it) }, FloatArray(event.pointerCount) { event.getY(it) }, scaling || scaleDetector.isInProgress)
        val panY = result.dy
        val panX = result.dx
        if (event.actionMasked == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
        if (panX != 0f || panY != 0f) {
            // Each pan axis is clamped to ±10000 px so the offset stays bounded.
            camera.panX = (camera.panX + panX).coerceIn(-MAX_PAN, MAX_PAN)
            camera.panY = (camera.panY + panY).coerceIn(-MAX_PAN, MAX_PAN)
            invalidate()
        }
        // Pans redraw on every move, but onCameraChanged runs only once per gesture, on up or
        // cancel.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            parent?.requestDisallowInterceptTouchEvent(false)
            if (result.consumedTap) super.performClick()
            onCameraChanged?.invoke()
        }
        // Returning true for every event keeps the whole gesture, including the first down, coming
        // to this view.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    companion object {
        private const val STEP_3D = 5
        private const val MAX_PAN = 10_000f
        private const val MAX_MARKERS = 128

        /**
         * Values below 1e-10, and values that round to zero at five decimals, give "0". Otherwise
         * trailing zeros are stripped and plain notation avoids exponents: 0.30000000000000004
         * becomes "0.3", and 1200.0 becomes "1200" even though the stripped value is 1.2E+3.
         */
        @JvmStatic
        fun formatAxisValue(value: Double): String {
            if (abs(value) < 1e-10) return "0"
            val decimal = BigDecimal.valueOf(value).setScale(5, RoundingMode.HALF_UP)
            return (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                .toPlainString()
        }
    }
}
