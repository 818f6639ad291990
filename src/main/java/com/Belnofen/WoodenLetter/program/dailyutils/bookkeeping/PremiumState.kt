/*
 * Groups budgets, saved record filters and annual reports into one immutable value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

internal data class PremiumState(
    val budgets: List<CategoryBudget>,
    val savedFilters: List<SavedRecordFilter>,
    val annualReports: List<AnnualReport>
)
