/*
 * Confirm-button listener that starts the budget copy for the year and month captured when the
 * dialog was built.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.content.DialogInterface;

// 复制预算确认回调
public final class CopyBudgetConfirmListener implements DialogInterface.OnClickListener {

    public final BookkeepingBudgetActivity activity;
    public final int year;
    public final int month;

    public CopyBudgetConfirmListener(BookkeepingBudgetActivity activity, int year, int month) {
        this.activity = activity;
        this.year = year;
        this.month = month;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed and hands a new BudgetCopyCoroutine to runSave.
        activity.runSave(new BudgetCopyCoroutine(activity, year, month, null));
    }
}
