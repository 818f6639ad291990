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

    /** Spent over limit: 0.8 is 80% used, above 1.0 over budget. */
    val progress: Double get() = spentCent.toDouble() / budget.limitCent

    /** [remainingCent] under the name the budget page uses. */
    fun excessCent(): Long = remainingCent
}

/** A category's budget progress, under the name the budget page uses. */
typealias BudgetCategoryProgress = BudgetProgress
