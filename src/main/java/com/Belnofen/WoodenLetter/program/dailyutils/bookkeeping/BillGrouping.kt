/*
 * Sorts the bills, groups them by calendar day in the filter's time zone, and emits one header row
 * per day followed by one row per bill, then a single footer. While walking the days it adds up
 * expense and income cents, which are returned with the rows and the record count.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.app.widget.bookkeeping.SortComparator
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 账单分组计算：按日期分组并汇总每日收支。
 *
 * 参数：
 * @param records 已查询的账单列表
 * @param criteria 筛选条件（用于获取 zoneId）
 *
 * @return BookkeepingResult 分组结果
 *
 * @see BookkeepingRow 分组行
 */
internal class BillGrouping(
    private val records: List<BillEntity>,
    private val criteria: RecordsFilter
) {
    fun compute(): BookkeepingResult {
        // Now is read only once, so the today key and the current year agree even if the call
        // crosses midnight.
        val nowMillis = System.currentTimeMillis()
        val zoneId = TimeZone.getTimeZone(criteria.timeZoneId)
        // Both formatters use the filter's zone, so day grouping, the today check and the bill
        // times all follow one calendar.
        val dateFmt = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = zoneId }
        val timeFmt = SimpleDateFormat("HH:mm", Locale.ROOT).apply { timeZone = zoneId }
        val todayKey = dateFmt.format(Date(nowMillis))
        val nowCal = Calendar.getInstance(zoneId).apply { timeInMillis = nowMillis }
        val currentYear = nowCal.get(Calendar.YEAR)

        var totalExpense = 0L
        var totalIncome = 0L

        val newRows = buildList<BookkeepingRow> {
            // 排序后按日期分组
            val grouped = records
                .sortedWith(SortComparator(13, com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.SortComparator(0)))
                .groupBy { dateFmt.format(Date(it.timestamp)) }

            // groupBy keeps first-seen order, so the days and the bills inside each day stay in
            // sorted order. No group is empty, so first() below has a record.
            for ((dayKey, dayRecords) in grouped) {
                val cal = Calendar.getInstance(zoneId).apply { timeInMillis = dayRecords.first().timestamp }
                val monthDay = "${cal.get(Calendar.MONTH) + 1}月${cal.get(Calendar.DAY_OF_MONTH)}日"
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes this
                // seven-character string from its Sunday entry.
                val weekdays = "日\u4e00\u4e8c\u4e09\u56db\u4e94\u516d"
                // Today's header has no weekday. Other days get a weekday, plus a year prefix only
                // outside the current year.
                val title = if (dayKey == todayKey) {
                    "今天 $monthDay"
                } else {
                    val yearPrefix = if (cal.get(Calendar.YEAR) == currentYear) "" else "${cal.get(Calendar.YEAR)}年"
                    "$yearPrefix$monthDay 周${weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1]}"
                }

                // Type 0 counts as expense and type 1 as income. Records of any other type go into
                // neither sum.
                val exp = LedgerReports.sumCents(dayRecords.filter { it.recordType == 0 }.map { it.amountCent })
                val inc = LedgerReports.sumCents(dayRecords.filter { it.recordType == 1 }.map { it.amountCent })
                // If a running total overflows Long, addExact throws ArithmeticException instead
                // of wrapping.
                totalExpense = Math.addExact(totalExpense, exp)
                totalIncome = Math.addExact(totalIncome, inc)

                val summaryParts = buildList<String> {
                    // A side that is zero is dropped. For example, exp 123456 with inc 0 gives
                    // just "支 1,234.56". With no amounts the summary is an empty string.
                    if (exp > 0) add("支 ${DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(BigDecimal.valueOf(exp, 2))}")
                    if (inc > 0) add("收 ${DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(BigDecimal.valueOf(inc, 2))}")
                }.joinToString(" · ")

                add(BookkeepingRow("day:$dayKey", null, title, summaryParts, null))
                for (rec in dayRecords) {
                    add(BookkeepingRow("bill:${rec.id}", rec, null, null, timeFmt.format(Date(rec.timestamp))))
                }
            }

            // Empty input gives no rows at all, not even a footer.
            if (records.isNotEmpty()) {
                add(BookkeepingRow("footer", null, "已显示全部 ${records.size} 笔账单", null, null))
            }
        }

        return BookkeepingResult(newRows, records.size, totalExpense, totalIncome)
    }
}
