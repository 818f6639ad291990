/*
 * Holds one year's bookkeeping totals with month and category breakdowns. The two getters filter
 * categories by type 0 and 1 on every access, so categories with any other type appear in neither.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

data class AnnualReport(
    val year: Int,
    val expenseCent: Long,
    val incomeCent: Long,
    val recordCount: Int,
    val months: List<AnnualMonth>,
    val categories: List<AnnualCategory>,
    val generatedAt: Long,
    val timeZoneId: String
) {
    val expenseCategories: List<AnnualCategory>
        get() = categories.filter { it.type == 0 }

    val incomeCategories: List<AnnualCategory>
        get() = categories.filter { it.type == 1 }
}
