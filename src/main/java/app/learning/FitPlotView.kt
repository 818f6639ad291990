/*
 * Draws a scatter plot of a linear fit: each sample appears as a ringed dot over a grid with tick
 * labels, and the fitted line is drawn clipped to the plot area. onDraw sizes the plot area and
 * gets rounded axis scales from the companion, then maps exact Fraction values to pixels through
 * xToPixel and yToPixel. When an axis lies far from zero compared to its span, computeLowerBound
 * gives an offset. That offset is taken off every tick label and added to the axis title instead.
 */
package app.learning

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import app.pridetro.FitResult
import app.pridetro.Fraction
import app.pridetro.ErrorCode
import app.pridetro.MatrixException
import app.pridetro.RationalContext
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class FitPlotView(context: LearnActivity) : View(context) {
    private val style = LearnTheme(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Nothing is drawn while this is null.
     */
    var fit: FitResult? = null
    var xLabel: String = "x"
    var yLabel: String = "y"

    init {
        minimumHeight = style.dp(230)
        setBackgroundColor(style.backgroundColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fitValue = fit ?: return
        canvas.drawColor(style.backgroundColor)
        val axisTextSize = resources.displayMetrics.scaledDensity * 13f
        // The left margin is at least 48dp or 3.6 text sizes, whichever is larger, to fit the
        // right-aligned y tick labels.
        val leftPad = kotlin.math.max(style.dp(48).toFloat(), axisTextSize * 3.6f)
        val rightPad = width - style.dp(12).toFloat()
        val topPad = style.dp(12).toFloat()
        // Below the plot, 3.3 text sizes are reserved for the x tick labels and the x axis title.
        val bottomPad = height - axisTextSize * 3.3f
        // Stops when the view is too small to leave a plot area of positive width and height.
        if (rightPad <= leftPad || bottomPad <= topPad) return

        val xKey = computeAxisScale(fitValue.x, false)
        // The y scale spans both observed and predicted values, so the line's points stay inside,
        // with 10% headroom above.
        val yKey = computeAxisScale(fitValue.y + fitValue.predicted, true)
        val xLower = computeLowerBound(xKey)
        val yLower = computeLowerBound(yKey)
        paint.typeface = Typeface.DEFAULT
        paint.textSize = axisTextSize
        paint.strokeWidth = 1f

        // The tick count is span divided by step, clamped to 1..10. For example, 0..10 with step 2
        // gives 5, and the loop draws gridlines at i = 0..5, six in all.
        val xTicks = xKey.max.minus(xKey.min).div(xKey.step).toBigDecimal(RationalContext.CONTEXT).toInt()
            .coerceIn(1, 10)
        val yTicks = yKey.max.minus(yKey.min).div(yKey.step).toBigDecimal(RationalContext.CONTEXT).toInt()
            .coerceIn(1, 10)

        for (i in 0..xTicks) {
            val xValue = xKey.min.plus(xKey.step.times(Fraction.valueOf(i.toLong())))
            val sx = xToPixel(leftPad, rightPad, xKey, xValue)
            paint.color = style.borderColor
            canvas.drawLine(sx, topPad, sx, bottomPad, paint)
            paint.color = style.mutedColor
            paint.textAlign = Paint.Align.CENTER
            // Labels show the value minus the axis offset, rounded to 4 places.
            val displayValue = SolutionFormatter.formatRounded(xValue.minus(xLower), 4)
            canvas.drawText(displayValue, sx, bottomPad + axisTextSize * 1.3f, paint)
        }
        for (i in 0..yTicks) {
            val yValue = yKey.min.plus(yKey.step.times(Fraction.valueOf(i.toLong())))
            val sy = yToPixel(bottomPad, topPad, yKey, yValue)
            paint.color = style.borderColor
            canvas.drawLine(leftPad, sy, rightPad, sy, paint)
            paint.color = style.mutedColor
            paint.textAlign = Paint.Align.RIGHT
            val displayValue = SolutionFormatter.formatRounded(yValue.minus(yLower), 4)
            // Lowering the baseline by 0.35 text sizes roughly centres the label on its gridline.
            canvas.drawText(displayValue, leftPad - style.dp(6), sy + axisTextSize * 0.35f, paint)
        }

        paint.color = style.textColor
        paint.strokeWidth = style.dp(1).toFloat()
        canvas.drawLine(leftPad, topPad, leftPad, bottomPad, paint)
        canvas.drawLine(leftPad, bottomPad, rightPad, bottomPad, paint)
        canvas.save()
        // Clipping keeps the line, which is evaluated at the axis ends, inside the plot rectangle.
        canvas.clipRect(leftPad, topPad, rightPad, bottomPad)
        paint.color = style.textColor
        paint.strokeWidth = style.dp(1).toFloat()
        canvas.drawLine(
            xToPixel(leftPad, rightPad, xKey, xKey.min),
            yToPixel(bottomPad, topPad, yKey, fitValue.yCenter + fitValue.slope * (xKey.min - fitValue.xCenter)),
            xToPixel(leftPad, rightPad, xKey, xKey.max),
            yToPixel(bottomPad, topPad, yKey, fitValue.yCenter + fitValue.slope * (xKey.max - fitValue.xCenter)),
            paint
        )
        canvas.restore()
        // Points are drawn after restore and are not clipped. Indices come from x, so y needs at
        // least as many entries.
        fitValue.x.indices.forEach { index ->
            paint.color = style.accentColor
            canvas.drawCircle(
                xToPixel(leftPad, rightPad, xKey, fitValue.x[index]),
                yToPixel(bottomPad, topPad, yKey, fitValue.y[index]),
                style.dp(5).toFloat(),
                paint
            )
            // A background-coloured outline of the same radius rings each dot so that overlapping
            // points stay distinct.
            paint.color = style.backgroundColor
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(
                xToPixel(leftPad, rightPad, xKey, fitValue.x[index]),
                yToPixel(bottomPad, topPad, yKey, fitValue.y[index]),
                style.dp(5).toFloat(),
                paint
            )
            // Resets the style so the next fill and the labels are drawn solid.
            paint.style = Paint.Style.FILL
        }
        paint.color = style.textColor
        paint.textAlign = Paint.Align.CENTER
        val bottomLabel = xLabel + if (xLower.isZero()) "" else "  + ${SolutionFormatter.formatRounded(xLower, 16)}"
        canvas.drawText(bottomLabel, (leftPad + rightPad) / 2f, height - axisTextSize * 0.3f, paint)
        canvas.save()
        // Rotating -90 degrees about the label anchor makes the y title read bottom to top.
        canvas.rotate(-90f, axisTextSize * 0.9f, (bottomPad + topPad) / 2f)
        val sideLabel = yLabel + if (yLower.isZero()) "" else "  + ${SolutionFormatter.formatRounded(yLower, 16)}"
        canvas.drawText(sideLabel, axisTextSize * 0.9f, (bottomPad + topPad) / 2f, paint)
        canvas.restore()
    }

    private companion object {
        /**
         * Exact bounds and step for one axis; after rounding, max - min is normally a multiple of
         * step.
         */
        data class AxisScale(val min: Fraction, val max: Fraction, val step: Fraction)

        // Picks axis bounds rounded to a step of 1, 2, 5 or 10 times a power of ten.
        private fun computeAxisScale(values: List<Fraction>, padUpper: Boolean): AxisScale {
            /**
             * Throws on an empty list.
             */
            val rawMin = values.minOrNull()!!
            val rawMax = values.maxOrNull()!!
            /**
             * With zero spread, the range falls back to |rawMax|/5, or 1 if rawMax is zero. For
             * example, all values 10 gives range 2.
             */
            val rawRange = rawMax.minus(rawMin).let { if (it.isZero()) rawMax.div(Fraction.valueOf(5L)).let { span -> if (span.isZero()) Fraction.ONE else if (span < Fraction.ZERO) -span else span } else it }
            /**
             * The axis starts at zero unless the data go negative or the minimum exceeds twice the
             * range. For example, 100..110 has range 10, and 100 > 20, so lower = 99.
             */
            val lower = if (rawMin < Fraction.ZERO || rawMin > rawRange.times(Fraction.valueOf(2L))) {
                rawMin.minus(rawRange.div(Fraction.valueOf(10L)))
            } else {
                Fraction.ZERO
            }
            val upper = if (padUpper) rawMax.plus(rawRange.div(Fraction.valueOf(10L))) else rawMax
            /**
             * The raw step aims at about five intervals across the padded span.
             */
            val rawStep = upper.minus(lower).div(Fraction.valueOf(5L))
            val context = RationalContext.CONTEXT
            val rawStepDecimal = rawStep.toBigDecimal(context)
            /**
             * exp counts digits before the decimal point. For example, 0.34 has precision 2 and
             * scale 2, so exp = 0, base = 0.1 and scaled = 3.4, giving factor 5 and a step of 0.5.
             */
            val exp = rawStepDecimal.precision() - rawStepDecimal.scale()
            val base = BigDecimal.ONE.scaleByPowerOfTen(exp - 1)
            /**
             * Dividing by a power of ten is exact, so no MathContext is needed here.
             */
            val scaled = rawStepDecimal.divide(base).toDouble()
            val factor = when {
                scaled <= 1.5 -> 1
                scaled <= 3.0 -> 2
                scaled <= 7.0 -> 5
                else -> 10
            }
            val stepDecimal = base.multiply(BigDecimal(factor))
            /**
             * Lower is floored and upper is ceiled to whole multiples of the step, so the data lie
             * inside the bounds.
             */
            val lowerDecimal = lower.toBigDecimal(context)
                .divide(stepDecimal, 0, RoundingMode.FLOOR)
                .multiply(stepDecimal)
            val niceLower = decimalToFraction(lowerDecimal)
            val upperDecimal = upper.toBigDecimal(context)
                .divide(stepDecimal, 0, RoundingMode.CEILING)
                .multiply(stepDecimal)
            var niceUpper = decimalToFraction(upperDecimal)
            /**
             * Guards against a collapsed span, which would otherwise cause division by zero in the
             * pixel mapping.
             */
            if (niceUpper <= niceLower) niceUpper = niceLower.plus(rawRange)
            return AxisScale(niceLower, niceUpper, decimalToFraction(stepDecimal))
        }

        private fun decimalToFraction(value: BigDecimal): Fraction {
            // Scales beyond ±2000 throw LIMIT, which bounds the size of the power of ten built
            // below.
            if (kotlin.math.abs(value.scale().toLong()) > 2000L) throw MatrixException(ErrorCode.LIMIT, -1, -1)
            // A non-negative scale gives unscaled/10^scale, for example 1.25 becomes 125/100. A
            // negative scale gives an integer.
            return if (value.scale() >= 0) {
                Fraction(value.unscaledValue(), BigInteger.TEN.pow(value.scale()))
            } else {
                Fraction(value.unscaledValue().multiply(BigInteger.TEN.pow(-value.scale())), BigInteger.ONE)
            }
        }

        // Offset taken off tick labels when the axis lies far from zero compared to its span.
        private fun computeLowerBound(scale: AxisScale): Fraction {
            // Absolute value of the axis minimum.
            val threshold = if (scale.min < Fraction.ZERO) -scale.min else scale.min
            val range = scale.max.minus(scale.min).times(Fraction.valueOf(1000L))
            // An offset is used only when |min| exceeds 1000 times the span. For example,
            // 100000..100050 has a span of 50, and 50000 < 100000, so the offset is 100000.
            return if (threshold > range) scale.min else Fraction.ZERO
        }

        private fun xToPixel(left: Float, right: Float, scale: AxisScale, value: Fraction): Float {
            // The ratio is 0 at scale.min and 1 at scale.max. Values outside the scale give ratios
            // outside 0..1.
            val ratio = value.minus(scale.min).div(scale.max.minus(scale.min)).toBigDecimal(RationalContext.CONTEXT).toFloat()
            return left + ratio * (right - left)
        }

        private fun yToPixel(bottom: Float, top: Float, scale: AxisScale, value: Fraction): Float {
            val ratio = value.minus(scale.min).div(scale.max.minus(scale.min)).toBigDecimal(RationalContext.CONTEXT).toFloat()
            // Subtracting from bottom inverts the axis, because screen y grows downward.
            return bottom - ratio * (bottom - top)
        }
    }
}
