package donut

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.util2.AppHelper
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.ArcSpec
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryDonutSegment
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Draws category segments as a ring in a square centred in the bounds: radius 0.405 and
 * thickness 0.145 of the side, angles clockwise from 12 o'clock, each slice in its segment's
 * colour and the selected one thicker, with the segments' names beside their slices.
 */
object SegmentRenderer {
    /** A segment's name beside its slice; not [visible] when it would leave the area or cover another name. */
    class Label(val id: String, val text: String, val hitRect: RectF, val visible: Boolean)

    private fun slices(segments: List<CategoryDonutSegment>): List<ArcSpec> =
        with(AppHelper) { ArrayList(segments.map { it.amountCent }).buildPieSlices() }

    /** Text size in pixels: [scale] is a 252sp font over the side, and names are 12sp. */
    private fun textPaint(bounds: RectF, scale: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12f * scale * min(bounds.width(), bounds.height()) / 252f
    }

    fun layoutLabels(bounds: RectF, segments: List<CategoryDonutSegment>, scale: Float, area: RectF): List<Label> {
        val side = min(bounds.width(), bounds.height())
        if (side <= 0f) return emptyList()
        val paint = textPaint(bounds, scale)
        val radius = 0.405f * side + side * 0.145f / 2f + paint.textSize * 0.6f
        val placed = ArrayList<RectF>()
        return slices(segments).map { arc ->
            val segment = segments[arc.index]
            val angle = Math.toRadians(arc.startDegrees + arc.sweepDegrees / 2 - 90.0)
            val x = bounds.centerX() + (cos(angle) * radius).toFloat()
            val y = bounds.centerY() + (sin(angle) * radius).toFloat()
            val width = paint.measureText(segment.displayLabel)
            // Names on the right half start at the point, those on the left end there.
            val left = if (cos(angle) >= 0) x else x - width
            val rect = RectF(left, y - paint.textSize / 2f, left + width, y + paint.textSize / 2f)
            val visible = area.contains(rect) && placed.none { RectF.intersects(it, rect) }
            if (visible) placed.add(rect)
            Label(segment.id, segment.displayLabel, rect, visible)
        }
    }

    fun draw(
        canvas: Canvas,
        bounds: RectF,
        segments: List<CategoryDonutSegment>,
        selectedId: String?,
        trackColor: Int,
        scale: Float,
        area: RectF
    ) {
        val side = min(bounds.width(), bounds.height())
        if (side <= 0f) return
        val radius = 0.405f * side
        val thickness = side * 0.145f
        val ring = RectF(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = thickness
            color = trackColor
        }
        canvas.drawCircle(ring.centerX(), ring.centerY(), radius, paint)
        slices(segments).forEach { arc ->
            val segment = segments[arc.index]
            paint.color = segment.color
            paint.strokeWidth = if (segment.id == selectedId) thickness * 1.12f else thickness
            canvas.drawArc(ring, (arc.startDegrees - 90.0).toFloat(), arc.sweepDegrees.toFloat(), false, paint)
        }
        val textPaint = textPaint(bounds, scale)
        layoutLabels(bounds, segments, scale, area).filter { it.visible }.forEach {
            textPaint.color = segments.first { segment -> segment.id == it.id }.color
            canvas.drawText(it.text, it.hitRect.left, it.hitRect.bottom - textPaint.descent(), textPaint)
        }
    }
}
