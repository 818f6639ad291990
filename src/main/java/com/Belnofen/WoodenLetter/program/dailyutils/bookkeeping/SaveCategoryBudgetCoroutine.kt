package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

internal suspend fun BookkeepingBudgetActivity.saveCategoryBudget(budgetYear: Int, budgetMonth: Int, categoryId: String) {
    // The sheet is dismissed only after the store call returns. If that call throws, the sheet
    // stays open. The limit is the editor's amount in whole cents; originalCategory marks an edit.
    store.saveBudget(CategoryBudget(budgetYear, budgetMonth, categoryId, amount.trim().toBigDecimal().movePointRight(2).toLong()), originalCategory != null, originalCategory)
    editorSheet?.sheet?.dismiss()
}
