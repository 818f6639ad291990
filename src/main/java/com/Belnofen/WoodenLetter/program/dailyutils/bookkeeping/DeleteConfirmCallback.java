/*
 * No-argument callback that carries a budget id, category id and category name and, when invoked,
 * asks the activity to show its delete confirmation for them.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public final class DeleteConfirmCallback implements kotlin.jvm.functions.Function0<Object> {
    public final BookkeepingBudgetActivity activity;
    public final int budgetId;
    public final int categoryId;
    public final String categoryName;

    public DeleteConfirmCallback(BookkeepingBudgetActivity activity, int budgetId, int categoryId, String categoryName) {
        this.activity = activity;
        this.budgetId = budgetId;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public final Object invoke() {
        this.activity.showDeleteConfirm(this.budgetId, this.categoryId, this.categoryName);
        // Function0 must return a value, so Unit stands for no result.
        return kotlin.Unit.INSTANCE;
    }
}
