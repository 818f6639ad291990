/*
 * Formats bookkeeping values for display: cent amounts with grouping and two decimals, year-month
 * headings, and relative day labels.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object BookkeepingFormatter {

    private val moneyFormat = DecimalFormat("#,##0.00")

    /**
     * The shared DecimalFormat is not thread-safe, hence the lock; value is in cents, so 123456
     * prints 1,234.56.
     */
    @Synchronized
    fun formatAmount(value: Long): String {
        return moneyFormat.format(BigDecimal.valueOf(value, 2))
    }

    fun formatWithYuanSign(value: Long) = "¥ ${formatAmount(value)}"

    fun formatYearMonth(year: Int, month: Int) = String.format(Locale.CHINA, "%d年%02d月", year, month)

    fun formatDayLabel(timestamp: Long): String {
        val today = Calendar.getInstance()
        val recordDate = Calendar.getInstance()
        recordDate.timeInMillis = timestamp

        // Day-of-year is compared within one year only, so 31 December viewed on 1 January gets a
        // date, not yesterday.
        val sameYear = today[Calendar.YEAR] == recordDate[Calendar.YEAR]
        val isToday = sameYear && (today[Calendar.DAY_OF_YEAR] - recordDate[Calendar.DAY_OF_YEAR] == 0)

        if (isToday) return "今天"

        val isYesterday = sameYear && (today[Calendar.DAY_OF_YEAR] - recordDate[Calendar.DAY_OF_YEAR] == 1)

        if (isYesterday) return "昨天"

        val pattern = "M月d日 EEEE"
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(timestamp))
    }
}
