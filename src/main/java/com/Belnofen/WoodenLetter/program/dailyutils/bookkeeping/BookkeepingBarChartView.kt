/*
 * Draws a daily expense bar chart. setDayStats stores the list, picks a y-axis ceiling and
 * requests a redraw. onDraw then renders three horizontal grid lines with amount labels, one
 * rounded bar per day in equal slots across the padded width, and a sparse row of date labels
 * under the bars. Amounts are held in cents, and the axis labels show them divided by 100. A date
 * label is drawn only if it clears the previously drawn label and leaves room for the last day's
 * label.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class BookkeepingBarChartView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E0E0E0")
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    private val axisLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#8C9199")
        textSize = resources.displayMetrics.scaledDensity * 10f
        textAlign = Paint.Align.LEFT
    }

    private val centerLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#8C9199")
        textSize = 10f * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF6B6B")
        style = Paint.Style.FILL
    }

    private val barRect = RectF()

    private var dayStats: List<DayStat> = emptyList()
    /**
     * Ceiling of the y axis in cents; 40000 is used until a list with a positive expense arrives.
     */
    private var yAxisMax: Long = 400 * 100L

    fun setDayStats(list: List<DayStat>) {
        this.dayStats = list

        val maxValue = list.maxOfOrNull { it.totalExpenseCent } ?: 0L

        // Rounds up to the next multiple of 10000 cents, always strictly above the maximum: 23450
        // gives (2+1)*10000 = 30000, and exactly 20000 also gives 30000.
        yAxisMax = if (maxValue > 0) {
            val step = 100 * 100L
            ((maxValue / step) + 1) * step
        } else {
            400 * 100L
        }

        invalidate()
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        // Nothing is drawn before layout has given the view a size.
        if (width <= 0f || height <= 0f) return

        val paddingLeft = dpToPx(36f)
        val paddingTop = dpToPx(16f)
        val paddingRight = dpToPx(16f)
        val paddingBottom = dpToPx(28f)

        val chartWidth = width - paddingLeft - paddingRight
        val chartHeight = height - paddingTop - paddingBottom
        if (chartWidth <= 0f || chartHeight <= 0f) return

        // i = 0, 1, 2 gives ratios 0, 0.5 and 1, so the labels read 0, half the ceiling and the
        // ceiling in whole units, with the fraction dropped by integer division. With a 30000-cent
        // ceiling they read 0, 150 and 300.
        for (i in 0..2) {
            val ratio = i / 2f
            val y = StringUtils.CountFormatter.interpolate(1f, ratio, chartHeight, paddingTop)
            canvas.drawLine(paddingLeft, y, width - paddingRight, y, gridPaint)

            val rawLabel = (yAxisMax * ratio).toLong()
            val label = (rawLabel / 100).toString()
            // Drawn 8 dp from the left edge, with the baseline moved 3.5 sp below the grid line.
            canvas.drawText(
                label,
                dpToPx(8f),
                3.5f * resources.displayMetrics.scaledDensity + y,
                axisLabelPaint
            )
        }

        // With no days, only the grid and the axis labels are drawn.
        if (dayStats.isEmpty()) return

        val count = dayStats.size
        val barSlotWidth = chartWidth / count.toFloat()
        // Bars take 55% of their slot but stay between 3 dp and 10 dp. For example, a 300 px chart
        // with 30 days at density 2 gives a 10 px slot and 5.5 px raw width, which is raised to
        // the 6 px minimum.
        val barWidth = (barSlotWidth * 0.55f).coerceIn(dpToPx(3f), dpToPx(10f))
        var lastLabelRight = Float.NEGATIVE_INFINITY

        for (index in dayStats.indices) {
            val stat = dayStats[index]
            val centerX = paddingLeft + barSlotWidth * index + barSlotWidth / 2f

            val animatedExpense = stat.totalExpenseCent
            val animatedDate = stat.dateStr

            val value = animatedExpense.toFloat()
            // Values above the ceiling are clipped to full height, and a zero expense draws no
            // bar.
            val ratio = (value / yAxisMax.toFloat()).coerceIn(0f, 1f)
            val left = centerX - barWidth / 2f
            val right = centerX + barWidth / 2f
            val bottom = paddingTop + chartHeight
            val top = bottom - chartHeight * ratio
            if (ratio > 0f) {
                barRect.set(left, top, right, bottom)
                // A corner radius of half the bar width makes both ends fully rounded.
                canvas.drawRoundRect(barRect, barWidth / 2f, barWidth / 2f, barPaint)
            }

            // Only days 1, 7, 14, 21 and 28, and the day equal to the number of entries, are label
            // candidates; that last day is the final bar when the list holds one entry per day
            // starting at day 1.
            val showLabel =
                stat.dayOfMonth == 1
                    || stat.dayOfMonth == 7
                    || stat.dayOfMonth == 14
                    || stat.dayOfMonth == 21
                    || stat.dayOfMonth == 28
                    || stat.dayOfMonth == count

            if (showLabel) {
                val labelHalfWidth = centerLabelPaint.measureText(animatedDate) / 2f
                val lastLabelHalfWidth =
                    centerLabelPaint.measureText(dayStats.last().dateStr) / 2f
                val lastCenterX =
                    StringUtils.CountFormatter.interpolate(count.toFloat(), 0.5f, barSlotWidth, paddingLeft)

                // lastLabelRight starts at negative infinity, so the first candidate always passes
                // this check; later candidates need a 6 dp gap after the last label actually
                // drawn.
                val noOverlapWithPreviousLabel =
                    centerX - labelHalfWidth >= lastLabelRight + dpToPx(6f)

                val labelRight = centerX + labelHalfWidth
                // Keep room for the label of the last day
                val hasEnoughSpaceToOtherLabel =
                    stat.dayOfMonth == count ||
                        labelRight + dpToPx(6f) < lastCenterX - lastLabelHalfWidth

                // A label is skipped rather than shifted when either check fails, and only drawn
                // labels advance lastLabelRight.
                if (noOverlapWithPreviousLabel && hasEnoughSpaceToOtherLabel) {
                    canvas.drawText(animatedDate, centerX, height - dpToPx(8f), centerLabelPaint)
                    lastLabelRight = labelRight
                }
            }
        }
    }
}
