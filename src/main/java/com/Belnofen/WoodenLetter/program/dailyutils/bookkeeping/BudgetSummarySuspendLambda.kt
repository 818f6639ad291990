/*
 * Holds bills, an anchor year and month, and budgets, then hands them to
 * LedgerReports.buildBudgetReport with the default time zone id read at call time.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import java.util.TimeZone

class BudgetSummarySuspendLambda(
    val records: List<BillEntity>,
    val year: Int,
    val month: Int,
    val budgets: List<MonthlyBudget>,
){
    suspend operator fun invoke(): MonthlyBudgetReport =
        LedgerReports.buildBudgetReport(
            bills = records,
            anchorYear = year,
            anchorMonth = month,
            budgets = budgets,
            zoneId = TimeZone.getDefault().id
        )
}
