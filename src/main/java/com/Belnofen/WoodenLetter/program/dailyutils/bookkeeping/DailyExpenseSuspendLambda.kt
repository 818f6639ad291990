/*
 * Builds one DayStat for each day of the given month, with the summed cents of the type-0 bills
 * that fall on that day.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import java.util.Calendar

class DailyExpenseSuspendLambda(
    val records: List<BillEntity>, val year: Int, val month: Int
){
    suspend operator fun invoke(): List<DayStat> = run {
        // Bills are keyed only by day of month, so the caller must pass bills from the target
        // month. Otherwise, bills on the same day number in other months are merged.
        val expenseByDay = records
            .filter { it.type == 0 }
            .groupBy { b ->
                val dayCal = Calendar.getInstance()
                dayCal.timeInMillis = b.timestamp
                dayCal.get(Calendar.DAY_OF_MONTH)
            }

        val cal = Calendar.getInstance()
        // month is 1-based while Calendar is 0-based, so month 2 becomes index 1.
        cal.set(year, month - 1, 1, 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)
        // For example, February 2024 gives 29 entries.
        val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

        (1..maxDay).map { day ->
            cal.set(Calendar.DAY_OF_MONTH, day)
            // timestamp is that day's midnight in the default time zone.
            DayStat(
                dateStr = "$month/$day",
                dayOfMonth = day,
                totalExpenseCent = LedgerReports.sumCents((expenseByDay[day] ?: emptyList()).map { it.amountCent }),
                timestamp = cal.timeInMillis
            )
        }
    }
}
