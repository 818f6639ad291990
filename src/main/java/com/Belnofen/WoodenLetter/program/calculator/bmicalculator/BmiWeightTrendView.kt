/*
 * Draws a weight or BMI trend chart from a list of weight records. It drops invalid records and
 * orders the rest with the reversed WeightRecord.formatter. It then plots them on a time axis with
 * a shaded reference band, three grid lines, a gradient-filled line, point markers, a value bubble
 * over the last point and the first and last dates. useBmi decides whether the plotted value is
 * BMI or weight, and whether height must be valid. One Paint is reused for every step, so each
 * step sets the style, color, text size and effect it needs. The content description is built once
 * at construction from all records, including invalid ones.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import colors.ColorUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import com.Belnofen.WoodenLetter.R
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Collections
import java.util.Date
import kotlin.math.max
import kotlin.math.min

internal class BmiWeightTrendView(
    context: Context,
    val records: ArrayList<WeightRecord>,
    val useBmi: Boolean,
    private val lineColor: Int,
    private val textColor: Int,
) : View(context) {
    private val density: Float = resources.displayMetrics.density
    private val p: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Shows at most one decimal and drops a trailing zero, so 72.46 becomes "72.5" and 70.0
     * becomes "70".
     */
    val fmt: DecimalFormat = DecimalFormat("0.#")
    /**
     * Dashes are 6dp long with 4dp gaps.
     */
    private val dashEffect =
        DashPathEffect(floatArrayOf(6 * density, 4 * density), 0f)

    init {
        // With records present, there is one formatted entry per record in list order, unfiltered,
        // joined with "; ".
        contentDescription = if (records.isEmpty())
            context.getString(R.string.weight_empty_trend)
        else
            records.joinToString(separator = "; ") { entry ->
                context.getString(
                    R.string.weight_trend_point_accessibility,
                    context.getString(R.string.cd_weight_measured_at),
                    java.text.DateFormat.getDateTimeInstance(
                        java.text.DateFormat.MEDIUM,
                        java.text.DateFormat.SHORT,
                    ).format(java.util.Date(entry.measuredAt)),
                    context.getString(R.string.cd_weight_kg),
                    fmt.format(entry.weightKg),
                    context.getString(R.string.cd_weight_height),
                    fmt.format(entry.heightCm),
                    context.getString(R.string.bmi),
                    fmt.format(entry.calculateBmi()),
                )
            }
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Text size and color are reset on each draw because later steps change both.
        p.textSize = 11f * resources.displayMetrics.scaledDensity
        p.color = textColor
        // The later x mapping takes the first element as the start of the time axis, so this order
        // must run from earliest to latest for points to land inside the plot.
        val sorted = records
            .filter {
                WeightRecord.isValidWeight(it.weightKg) &&
                        (!useBmi || WeightRecord.isValidHeight(it.heightCm))
            }
            .sortedWith(Collections.reverseOrder(WeightRecord.formatter))
        // When no record is valid, only the empty message is drawn, at the vertical middle, and
        // drawing stops.
        if (sorted.isEmpty()) {
            canvas.drawText(
                context.getString(R.string.weight_empty_trend),
                8f * density,
                height / 2f,
                p,
            )
            return
        }
        // values[i] always belongs to sorted[i], and the path, markers and bubble all rely on that
        // pairing.
        val values =
            sorted.map { if (useBmi) it.calculateBmi() else it.weightKg }
        var min =
            values
                .min()
        var max =
            values
                .max()
        // Height of the most recent record (ties broken by entry id), used to turn the BMI band into weights
        val latest =
            records.reduce(
                operation = { a, b ->
                    if ((a.measuredAt.compareTo(b.measuredAt).takeIf { it != 0 }
                            ?: a.recordId.compareTo(b.recordId)) >= 0) a else b
                },
            ).heightCm.takeIf {
                // This searches the unfiltered list, so the chosen record can have an invalid
                // height. That NaN is handed to weightFromBmi, and the band is kept only if both
                // limits come back finite.
                WeightRecord.isValidHeight(it)
            } ?: Double.NaN
        // Reference band: the BMI range 18.5 to 23.9, or the matching weights in weight mode
        val refLow = if (useBmi) 18.5 else WeightRecord.weightFromBmi(18.5, latest)
        val refHigh = if (useBmi) 23.9 else WeightRecord.weightFromBmi(23.9, latest)
        // In BMI mode both limits are constants, so the band is always drawn.
        val hasRefBand = refLow.isFinite() && refHigh.isFinite()
        if (hasRefBand) {
            min = min(min, refLow)
        }
        if (hasRefBand) {
            max = max(max, refHigh)
        }
        // Padding is 18% of the range, but never less than 1 unit. For example, min 60 and max 78
        // give a pad of 3.24 and an axis from 56.76 to 81.24. A single value of 70 gives an axis
        // from 69 to 71.
        val pad = maxOf((max - min) * .18, 1.0)
        val rawMin = min - pad
        val rawMax = max + pad
        val yMax = rawMax
        val yMin = rawMin
        // The left margin fits the wider of the top and bottom axis labels, plus 12dp.
        val labelW = maxOf(
            p.measureText(fmt.format(yMax)),
            p.measureText(fmt.format(yMin)),
        )
        val leftPad = labelW + 12f * density
        val rightPad = 12f * density
        val plotL = leftPad
        val plotR = width - rightPad
        val axisTextSize = 10f * resources.displayMetrics.scaledDensity
        val valueBubbleHeight =
            maxOf(22f * density, axisTextSize * 1.25f + 8f * density)
        // The top margin reserves room for the value bubble above the highest point.
        val topPad = 12f * density + valueBubbleHeight
        val bottomPad =
            maxOf(28f * density, 10f * density + axisTextSize * 1.25f)
        val plotT = topPad
        val plotB = height - bottomPad
        // If the view is too small for a plot area, nothing at all is drawn, not even the empty
        // message.
        if (plotR <= plotL || plotB <= plotT) {
            return
        }
        val occupiedBubbles = ArrayList<RectF>()
        val refTopY = if (hasRefBand) valueToY(plotB, yMin, yMax, plotT, refHigh) else 0f
        val refBottomY =
            if (hasRefBand) valueToY(plotB, yMin, yMax, plotT, refLow) else 0f

        if (hasRefBand && refBottomY > refTopY) {
            p.style = Paint.Style.FILL
            p.color = ColorUtils.withAlpha(lineColor, 22)
            canvas.drawRect(plotL, refTopY, plotR, refBottomY, p)
            p.style = Paint.Style.STROKE
            p.color = lineColor
            p.strokeWidth = density
            p.pathEffect = dashEffect
            canvas.drawLine(plotL, refTopY, plotR, refTopY, p)
            canvas.drawLine(plotL, refBottomY, plotR, refBottomY, p)
            // The dash effect is removed right away so that grid lines and the trend line draw
            // solid.
            p.pathEffect = null
            p.style = Paint.Style.FILL
            p.textSize = 9f * resources.displayMetrics.scaledDensity
            p.color = textColor
            val unit =
                context.getString(if (useBmi) R.string.weight_bmi else R.string.weight_kg)
            val topText =
                context.getString(
                    R.string.weight_reference_upper,
                    fmt.format(refHigh),
                    unit,
                )
            val bottomText =
                context.getString(R.string.weight_reference_lower, fmt.format(refLow), unit)
            // The upper label sits 11dp below the band's top edge and the lower label 3dp above
            // its bottom edge, both right-aligned to plotR.
            val topTextY = refTopY + 11f * density
            canvas.drawText(topText, plotR - p.measureText(topText), topTextY, p)
            val bottomTextY = refBottomY - 3f * density
            canvas.drawText(bottomText, plotR - p.measureText(bottomText), bottomTextY, p)
            // Remember the label areas so the value bubble can avoid them
            occupiedBubbles += RectF(
                plotR - p.measureText(topText),
                topTextY + p.fontMetrics.ascent,
                plotR,
                topTextY + p.fontMetrics.descent,
            )
            occupiedBubbles += RectF(
                plotR - p.measureText(bottomText),
                bottomTextY + p.fontMetrics.ascent,
                plotR,
                bottomTextY + p.fontMetrics.descent,
            )
        }

        p.style = Paint.Style.FILL
        p.textSize = 10f * resources.displayMetrics.scaledDensity
        // Draws grid lines at the top, middle and bottom, each labelled at x 0 in the left margin.
        // For an axis from 56.76 to 81.24, the labels read 81.2, 69 and 56.8.
        for (i in 0..2) {
            val y = plotT + (plotB - plotT) * i / 2
            p.color = textColor
            // Alpha is set after the color because assigning a color also resets alpha. The label
            // then goes back to full alpha.
            p.alpha = 30
            p.strokeWidth = density
            canvas.drawLine(plotL, y, plotR, y, p)
            p.alpha = 255
            canvas.drawText(fmt.format(yMax - (yMax - yMin) * i / 2), 0f, y + 4f * density, p)
        }

        // The span is at least 1 ms, so pointX never divides by zero when all records share a
        // timestamp.
        val span = (sorted.last().measuredAt - sorted.first().measuredAt).coerceAtLeast(1L)
        // The line and its filled area are drawn only when there are two or more points.
        if (sorted.size > 1) {
            val path = Path()
            for (i in sorted.indices) {
                val x = pointX(sorted, plotL, plotR, span, i)
                val y = valueToY(plotB, yMin, yMax, plotT, values[i])
                if (i == 0) {
                    path.moveTo(x, y)
                } else {
                    path.lineTo(x, y)
                }
            }
            // A copy of the line is closed down to plotB at the last and first x, giving the area
            // under the line. The gradient fills that area, fading from the top of the plot to its
            // bottom.
            val fillPath = Path(path)
            fillPath.lineTo(pointX(sorted, plotL, plotR, span, sorted.lastIndex), plotB)
            fillPath.lineTo(pointX(sorted, plotL, plotR, span, 0), plotB)
            fillPath.close()
            p.style = Paint.Style.FILL
            p.shader =
                LinearGradient(
                    0f,
                    plotT,
                    0f,
                    plotB,
                    ColorUtils.withAlpha(lineColor, 60),
                    ColorUtils.withAlpha(lineColor, 0),
                    Shader.TileMode.CLAMP,
                )
            canvas.drawPath(fillPath, p)
            // The shader is cleared before stroking; otherwise the line would also take the
            // gradient.
            p.shader = null
            p.color = lineColor
            p.style = Paint.Style.STROKE
            p.strokeWidth = 2.5f * density
            canvas.drawPath(path, p)
        }

        p.style = Paint.Style.FILL
        for (i in sorted.indices) {
            val x = pointX(sorted, plotL, plotR, span, i)
            val y = valueToY(plotB, yMin, yMax, plotT, values[i])
            // The last point is a 6dp filled dot with a 3dp white center. Every other point is a
            // white 3.5dp dot with a 2dp outline.
            if (i == sorted.lastIndex) {
                p.color = lineColor
                canvas.drawCircle(x, y, 6f * density, p)
                p.color = Color.WHITE
                canvas.drawCircle(x, y, 3f * density, p)
            } else {
                p.color = Color.WHITE
                canvas.drawCircle(x, y, 3.5f * density, p)
                p.color = lineColor
                p.style = Paint.Style.STROKE
                p.strokeWidth = 2f * density
                canvas.drawCircle(x, y, 3.5f * density, p)
                p.style = Paint.Style.FILL
            }
        }

        // Value bubble above the latest point
        if (sorted.isNotEmpty()) {
            val index = sorted.lastIndex
            val x = pointX(sorted, plotL, plotR, span, index)
            val y = valueToY(plotB, yMin, yMax, plotT, values[index])
            val unit = if (useBmi) "" else context.getString(R.string.weight_kg)
            // The unit is joined with a space, and trim removes the trailing space in BMI mode.
            // For example, 23.4 gives "23.4", while 72.46 gives "72.5" followed by the weight unit
            // string.
            val text = " ".let { separator ->
                (values[index].let { value ->
                    fmt.format(value)
                } + separator + unit).trim()
            }
            p.textSize = 10f * resources.displayMetrics.scaledDensity
            val textWidth = p.measureText(text)
            // The width is the text plus 16dp of padding, capped at the plot width.
            val bubbleW = min(16f * density + textWidth, plotR - plotL)
            val bubbleH = valueBubbleHeight
            val desiredLeft = x - bubbleW / 2f
            // The bubble is centered on the point, then kept inside the plot. maxLeft falls back
            // to plotL when the bubble fills the plot width, because coerceIn throws if its
            // maximum is below its minimum.
            val bubbleLeft =
                desiredLeft.coerceIn(
                    minimumValue = plotL,
                    maximumValue =
                        (plotR - bubbleW)
                            .let { maxLeft ->
                                if (maxLeft < plotL) {
                                    plotL
                                } else {
                                    maxLeft
                                }
                            },
                )
            // The bubble's bottom sits 8dp above the point, leaving room for the 4dp arrow beneath
            // it.
            val bubble =
                RectF(
                    bubbleLeft,
                    y - bubbleH - 8f * density,
                    bubbleLeft + bubbleW,
                    y - 8f * density,
                )
            // If it overlaps a reference label, the bubble moves into the top margin and keeps its
            // left edge. Since topPad is 12dp plus bubbleH, the new top lands at 4dp and the
            // bottom at topPad minus 8dp. The arrow still points down from the bubble at the
            // point's x.
            if (occupiedBubbles.any { RectF.intersects(it, bubble) }) {
                bubble.offsetTo(bubble.left, topPad - bubbleH - 8f * density)
            }
            p.style = Paint.Style.FILL
            p.color = 0xFF1A1C1E.toInt()
            canvas.drawRoundRect(bubble, 6f * density, 6f * density, p)
            val arrow = Path()
            arrow.moveTo(x - 4f * density, bubble.bottom)
            arrow.lineTo(x + 4f * density, bubble.bottom)
            arrow.lineTo(x, bubble.bottom + 4f * density)
            arrow.close()
            canvas.drawPath(arrow, p)
            p.color = Color.WHITE
            // Ascent is negative, so subtracting the average of ascent and descent puts the middle
            // of the glyphs at the bubble's center.
            canvas.drawText(
                text,
                bubble.centerX() - textWidth / 2f,
                bubble.centerY() -
                        ((p.fontMetrics.ascent + p.fontMetrics.descent) / 2f),
                p,
            )
        }

        p.color = textColor
        p.textSize = 10f * resources.displayMetrics.scaledDensity
        val df = DateFormat.getDateInstance(DateFormat.SHORT)
        val first = df.format(Date(sorted.first().measuredAt))
        // A single record's date is centered, to match its centered point.
        val firstLeft = if (sorted.size == 1) {
            (plotL + plotR - p.measureText(first)) / 2
        } else {
            plotL
        }
        canvas.drawText(first, firstLeft, plotB + 20f * density, p)
        if (sorted.size > 1) {
            val last = df.format(Date(sorted.last().measuredAt))
            val lastStart = plotR - p.measureText(last)
            // The first date's right edge plus an 8dp gap is the limit the last date must start
            // past.
            val firstRight = plotL + p.measureText(first) + 8f * density
            // Only draw the last date when it does not overlap the first one
            if (lastStart > firstRight) {
                canvas.drawText(last, lastStart, plotB + 20f * density, p)
            }
        }
    }

    companion object {

        /**
         * Maps a record's time linearly from leftX to rightX, measured from the first record's
         * time over span. For example, with span 10 days, a record 5 days in and a range from 40
         * to 240 maps to 140. A single record is centered instead.
         */
        @JvmStatic
        fun pointX(
            records: List<WeightRecord>,
            leftX: Float,
            rightX: Float,
            span: Long,
            index: Int,
        ): Float {
            if (records.size == 1) {
                return (leftX + rightX) / 2
            }
            val minTime = records.first().measuredAt
            return leftX +
                    ((records[index].measuredAt - minTime).toDouble() /
                    span *
                    (rightX - leftX)).toFloat()
        }

        /**
         * Maps minValue to bottomY and maxValue to topY linearly, then clamps the result into that
         * range. For example, with a range of 60 to 80, top 20 and bottom 220, the value 75 maps
         * to 70. The chart pads its range by at least 1 on each side, so the divisor is never zero
         * there.
         */
        @JvmStatic
        fun valueToY(
            bottomY: Float,
            minValue: Double,
            maxValue: Double,
            topY: Float,
            value: Double,
        ): Float {
            val fraction = (value - minValue) / (maxValue - minValue)
            val y = bottomY - fraction * (bottomY - topY)
            return y.toFloat().coerceIn(topY, bottomY)
        }
    }
}
