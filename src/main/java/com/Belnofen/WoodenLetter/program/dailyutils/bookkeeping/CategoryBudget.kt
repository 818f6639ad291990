package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/**
 * limitCent is in cents and is compared against spentCent in BudgetProgress.
 */
data class CategoryBudget(
    val year: Int,
    val month: Int,
    val categoryId: String,
    val limitCent: Long,
)

/** A category's budget for one month, under the name the ledger code uses. */
typealias MonthlyBudget = CategoryBudget
