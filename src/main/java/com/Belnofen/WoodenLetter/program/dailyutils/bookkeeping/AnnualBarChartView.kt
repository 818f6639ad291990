/*
 * Draws an AnnualReport as twelve month columns, each with a red expense bar and a green income
 * bar, over three guide lines labelled in yuan, with month numbers underneath. onDraw and
 * onTouchEvent each work out the same 36dp left margin and plot width from the view size. This
 * lets a tap's x position map back to the column it hit, which is passed to onMonthSelected as a
 * month from 1 to 12.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.Belnofen.WoodenLetter.R
import kotlin.math.abs

/**
 * Annual income and expense chart.
 */
class AnnualBarChartView(
    context: BookkeepingAnnualReportActivity,
    private val report: AnnualReport,
    private val onMonthSelected: (Int) -> Unit,
) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Press position from ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
     */
    private var touchDownX = 0f

    init {
        isClickable = true
        // Spoken per-month summary, since the drawn bars themselves carry no text.
        contentDescription = report.months.joinToString { month ->
            "${month.month}月支出${BookkeepingFormatter.formatWithYuanSign(month.expenseCent)}，" +
                "收入${BookkeepingFormatter.formatWithYuanSign(month.incomeCent)}"
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val metrics = resources.displayMetrics
        val density = metrics.density
        val left = 36f * density
        val top = 18f * density
        val bottom = height - 27f * density
        // Despite its name this holds the plot width rather than an edge: the view width less the
        // left margin and an 8dp gap.
        val right = width - left - 8f * density
        val chartWidth = if (right < 1f) 1f else right
        // Largest bar in cents, kept at least 1 so bar heights never divide by zero, including for
        // an empty month list.
        val maxAmount = report.months.maxOfOrNull { maxOf(it.expenseCent, it.incomeCent) }
            ?.coerceAtLeast(1L) ?: 1L
        paint.textSize = 10f * metrics.scaledDensity

        repeat(3) { index ->
            val y = bottom - ((bottom - top) * index / 2f)
            paint.color = context.getColor(R.color.bk_divider)
            paint.strokeWidth = density
            canvas.drawLine(left, y, width.toFloat(), y, paint)
            paint.color = context.getColor(R.color.bk_text_secondary)
            paint.textAlign = Paint.Align.LEFT
            // Converts cents to yuan at zero, half and full scale, so a max of 2,500,000 cents is
            // labelled 0, 1万 and 2万 after truncation.
            val value = maxAmount / 100.0 * index / 2.0
            val label = if (value >= 10_000) "${(value / 10_000).toInt()}万" else value.toInt().toString()
            canvas.drawText(label, 0f, y + 3f * density, paint)
        }

        val groupWidth = chartWidth / 12f
        // If the text "12" plus 4dp is wider than one column, only even months get a label.
        val monthLabelStep = if (paint.measureText("12") + 4f * density > groupWidth) 2 else 1
        report.months.forEach { month ->
            val groupLeft = left + groupWidth * (month.month - 1)
            listOf(
                Triple(groupLeft + groupWidth * 0.12f, month.expenseCent, R.color.bk_expense_red),
                Triple(groupLeft + groupWidth * 0.52f, month.incomeCent, R.color.bk_income_green),
            ).forEach { (barLeft, amount, colorRes) ->
                val barHeight = amount.toDouble() * (bottom - top) / maxAmount
                paint.color = context.getColor(colorRes)
                canvas.drawRect(barLeft, (bottom - barHeight.toFloat()), barLeft + groupWidth * 0.32f, bottom, paint)
            }
            paint.textAlign = Paint.Align.CENTER
            paint.color = context.getColor(R.color.bk_text_secondary)
            if (month.month % monthLabelStep == 0) {
                canvas.drawText(
                    month.month.toString(),
                    groupLeft + groupWidth / 2f,
                    height - 7f * density,
                    paint,
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchDownX = event.x
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val density = resources.displayMetrics.density
            val left = 36f * density
            val right = (width - left - 8f * density).coerceAtLeast(1f)
            if (event.x >= left && abs(event.x - touchDownX) < 20f * density) {
                super.performClick()
                // With density 3 and width 1080, the margin is 108 and the plot 948, so x 600
                // gives 492/948*12 = 6.2 and selects month 7. The clamp covers taps in the right
                // gap.
                val index = (((event.x - left) / right * 12).toInt()).coerceIn(0, 11)
                onMonthSelected(index + 1)
            }
            return true
        }
        // Every event is consumed so the rest of the gesture keeps arriving at this view.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

}
