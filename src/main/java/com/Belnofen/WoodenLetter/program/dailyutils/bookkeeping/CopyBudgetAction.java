/*
 * Button callback for the budget manage sheet. Mode 0 closes the sheet and then asks for
 * confirmation before copying budgets for the month shown, provided the session is valid, no save
 * is active and the membership check passes. Any other mode closes the sheet and reopens the
 * manage sheet.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder;

import dispatch.ButtonDialog;
import dispatch.ConfirmDialog;
import kotlinx.coroutines.Job;

// 复制预算点击事件
public final class CopyBudgetAction implements ActionCallbacks.ButtonClickCallback {

    // 界面上下文
    public final BookkeepingBudgetActivity activity;

    // 管理对话框
    public final BottomSheetExpander dialog;

    public final int mode;

    public CopyBudgetAction(BottomSheetExpander dialog, BookkeepingBudgetActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The sheet closes before the checks, so it is gone even when a gate stops the
                // copy.
                dialog.sheet.dismiss();
                BookkeepingBudgetActivity activity = this.activity;

                if (!activity.isSessionValid()) {
                    return RecordKeys.UnitValue.INSTANCE;
                }
                Job pending = activity.saveJob;
                if ((pending != null && pending.isActive()) || !activity.ensureMembership()) {
                    return RecordKeys.UnitValue.INSTANCE;
                }
                // Year and month are captured now and passed into the confirm listener, so
                // changing month while the dialog is open does not change which month is copied.
                final int currentYear = activity.year;
                final int currentMonth = activity.month;

                // Any dialog held in deleteDialog is dismissed first; the new one takes its place
                // in that slot.
                ConfirmDialog progressDialog = activity.deleteDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                AppDialogBuilder builder = new AppDialogBuilder(activity);
                builder.setTitle(R.string.bkp_budget_copy);

                builder.setMessage(R.string.bkp_budget_copy_note);
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setPositiveButton(android.R.string.ok, new CopyBudgetConfirmListener(activity, currentYear, currentMonth));
                ButtonDialog actionDialog = builder.show();
                // Tags the dialog's button -1 so it can be looked up by that tag.
                actionDialog.getButton(-1).setTag("bk_budget_copy_confirm");
                activity.deleteDialog = actionDialog;

                return RecordKeys.UnitValue.INSTANCE;
            }
            default:
                dialog.sheet.dismiss();
                activity.showManageSheet();
                return RecordKeys.UnitValue.INSTANCE;
        }
    }
}
