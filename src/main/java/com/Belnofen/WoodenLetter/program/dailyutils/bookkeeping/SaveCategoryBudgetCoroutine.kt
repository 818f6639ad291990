/*
 * Deletes the stored budget for the given month and category, then dismisses the editor sheet if
 * one is open.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

internal suspend fun BookkeepingBudgetActivity.saveCategoryBudget(budgetYear: Int, budgetMonth: Int, categoryId: String) {
    store.deleteBudget(budgetYear, budgetMonth, categoryId)
    editorSheet?.sheet?.dismiss()
}
