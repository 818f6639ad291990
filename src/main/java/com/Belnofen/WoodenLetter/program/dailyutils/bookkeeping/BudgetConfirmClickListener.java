/*
 * Dialog button handler that keeps the activity, budget id, category id and category name given
 * when it was built, and on a click hands them to the activity's save runner inside a new
 * BudgetConfirmTask.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.content.DialogInterface;

public final class BudgetConfirmClickListener implements DialogInterface.OnClickListener {
    public final BookkeepingBudgetActivity activity;
    public final int budgetId;
    public final int categoryId;
    public final String categoryName;

    public BudgetConfirmClickListener(BookkeepingBudgetActivity activity, int budgetId, int categoryId, String categoryName) {
        super();
        this.activity = activity;
        this.budgetId = budgetId;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BookkeepingBudgetActivity activity = this.activity;
        // Neither the dialog nor the clicked button index is read, so every button of the dialog
        // that uses this listener starts the same save.
        activity.runSave(new BudgetConfirmTask(activity, this.budgetId, this.categoryId, this.categoryName, null));
    }
}
