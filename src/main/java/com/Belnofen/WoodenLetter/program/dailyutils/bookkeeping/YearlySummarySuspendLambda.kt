/*
 * Asks LedgerReports.buildYearlyReport for all twelve months of the year, passing no prefs.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

class YearlySummarySuspendLambda(val records: List<BillEntity>, val year: Int){
    suspend operator fun invoke(): List<MonthlyExpenseSummary> =
        LedgerReports.buildYearlyReport(
            prefs = null,
            year = year,
            maxMonth = 12,
            bills = records,
        )
}
