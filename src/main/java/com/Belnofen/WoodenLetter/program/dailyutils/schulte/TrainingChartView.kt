/*
 * Draws a line chart of mean times from SchulteTrendPoint values: a y-axis scaled to the largest
 * mean, three labelled gridlines, x labels, dots, and a polyline that breaks where a point has no
 * mean. The accessibility description lists each label with its mean in seconds. onDraw recomputes
 * all layout from the current width and height on every pass.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import color.ColorUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.util.Locale

class TrainingChartView(
    activity: SchulteGridActivity,
    private val points: ArrayList<SchulteTrendPoint>
) : View(activity) {
    /**
     * A single Paint is shared by all drawing steps, so each step sets color, alignment and style
     * again instead of relying on the previous ones.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // The description is built once here, from the list as it is at construction.
        contentDescription = points.joinToString("；") { point ->
            val content = point.meanMillis?.let {
                "%.1fs".format(Locale.getDefault(), it / 1000f)
            } ?: "无数据"
            "${point.label}：$content"
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        val primary = WoodUtils.getThemeColor(context)
        val muted = context.getColor(R.color.relax_card_subtitle_color)
        val textSize = 10f * resources.displayMetrics.scaledDensity
        val values = points.mapNotNull { it.meanMillis }
        // The scale is at least one second, so means of 800 and 650 use 1000, and an empty list
        // also uses 1000, avoiding a zero divisor.
        val maxMillis = values.maxOrNull()?.coerceAtLeast(1000L) ?: 1000L
        paint.textSize = textSize
        // The inset fits the widest axis label, which is the one for maxMillis.
        val leftInset = maxOf(
            40f * density,
            paint.measureText("%.1fs".format(Locale.getDefault(), maxMillis / 1000f)) + 8f * density
        )
        val top = 16f * density
        val right = width - 16f * density
        val labelHeight = textSize * 2.5f
        val bottom = height - labelHeight
        // Nothing is drawn when the view is too small for the plot area.
        if (right <= leftInset || bottom <= top) return

        // Three horizontal grid lines, labelled from the maximum down to zero
        repeat(3) { row ->
            val fraction = row / 2f
            // Rows 0, 1 and 2 fall at the top, middle and bottom, so a maximum of 2400 is labelled
            // 2.4s, 1.2s and 0.0s.
            val y = (bottom - top) * fraction + top
            paint.color = ColorUtils.withAlpha(muted, 40)
            paint.strokeWidth = density
            canvas.drawLine(leftInset, y, right, y, paint)
            paint.color = muted
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(
                "%.1fs".format(Locale.getDefault(), maxMillis * (2 - row) / 2f / 1000f),
                leftInset - 6f * density,
                y + textSize / 3f,
                paint
            )
        }

        val shapePath = Path()
        var hasMean = false
        points.forEachIndexed { index, point ->
            val x = leftInset + (right - leftInset) * index / (points.size - 1).coerceAtLeast(1)
            paint.color = muted
            paint.textAlign = Paint.Align.CENTER
            // Only even indices get a label, so 7 points show labels 0, 2, 4 and 6.
            if (index % 2 == 0) {
                canvas.drawText(point.label, x, bottom + 1.8f * textSize, paint)
            }
            // A missing mean clears hasMean, so the next valued point starts a new subpath with
            // moveTo and leaves a gap.
            val mean = point.meanMillis ?: run {
                hasMean = false
                return@forEachIndexed
            }
            // A mean of 500 against a maxMillis of 1000 sits halfway between bottom and top.
            val y = bottom - (bottom - top) * mean / maxMillis
            if (hasMean) shapePath.lineTo(x, y) else shapePath.moveTo(x, y)
            paint.color = primary
            paint.style = Paint.Style.FILL
            canvas.drawCircle(x, y, 3f * density, paint)
            hasMean = true
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f * density
        paint.color = primary
        canvas.drawPath(shapePath, paint)
        paint.style = Paint.Style.FILL
        // The placeholder appears only when no point has a mean at all.
        if (points.none { it.meanMillis != null }) {
            paint.color = muted
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText("近7天暂无已完成训练", (leftInset + right) / 2f, (top + bottom) / 2f, paint)
        }
    }
}
