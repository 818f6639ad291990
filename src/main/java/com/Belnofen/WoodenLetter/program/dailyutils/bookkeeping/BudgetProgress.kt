package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import kotlin.math.max

/**
 * For example, a limit of 5000 with 6200 spent gives 1200, and 3000 spent gives 0.
 */
data class BudgetProgress(
    val budget: CategoryBudget,
    val spentCent: Long,
) {
    // Amount spent beyond the budget limit, never negative
    val remainingCent: Long get() = max(0L, spentCent - budget.limitCent)
}
