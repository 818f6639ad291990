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
