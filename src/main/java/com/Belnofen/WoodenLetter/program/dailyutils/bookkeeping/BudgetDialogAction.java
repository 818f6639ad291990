/*
 * One callback class serves several budget-screen buttons, and the mode fixed at construction
 * picks the action. The actions are: build a view factory, reload budgets, step the month back or
 * forward, open the editor, explain the budget scope, or pick a year and month. Every mode except
 * 2 returns the shared unit value. The dialog modes share the activity's deleteDialog slot: any
 * dialog already there is dismissed first and the new one stored, so only one is tracked at a
 * time.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder;

import dispatch.ConfirmDialog;
import dispatch.DialogParams;

// 弹窗点击事件
public final class BudgetDialogAction implements ActionCallbacks.ButtonClickCallback {

    public final BookkeepingBudgetActivity activity;
    public final int mode;

    public BudgetDialogAction(BookkeepingBudgetActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Java matches cases by value, not position, so default only catches modes outside 0 to 5
        // even though it is listed second.
        switch (this.mode) {
            case (2):
                return new BookkeepingViewFactory(activity);
            default:
                activity.loadBudgets();
                return RecordKeys.UnitValue.INSTANCE;
            case (4):
                activity.shiftMonth(-1);
                return RecordKeys.UnitValue.INSTANCE;
            case (1):
                // With no budget loaded, the scope dialog is skipped and nothing is shown.
                BudgetReport summary = activity.budget;
                if (summary != null) {
                    ConfirmDialog deletionDialog = activity.deleteDialog;
                    if (deletionDialog != null) {
                        deletionDialog.dismiss();
                    }
                    AppDialogBuilder builder = new AppDialogBuilder(activity);
                    builder.setTitle(R.string.bkp_budget_scope_title);
                    // Fills the note with the formatted total, counted and excluded amounts, in
                    // that order.
                    String message = activity.getString(R.string.bkp_budget_scope_note, BookkeepingFormatter.instance.format(summary.totalAmount), BookkeepingFormatter.instance.format(summary.countedAmount), BookkeepingFormatter.instance.format(summary.excludedAmount));
                    ((DialogParams) builder.params).message = message;
                    builder.setPositiveButton(android.R.string.ok, null);
                    ConfirmDialog result = builder.show();
                    activity.deleteDialog = result;

                }
                return RecordKeys.UnitValue.INSTANCE;
            case (5):
                activity.shiftMonth(1);
                return RecordKeys.UnitValue.INSTANCE;
            case (0):
                activity.prepareEditor(null, null);
                return RecordKeys.UnitValue.INSTANCE;
            case (3):
                LinearLayout content = new LinearLayout(activity);
                content.setOrientation(LinearLayout.HORIZONTAL);
                content.setGravity(Gravity.CENTER_VERTICAL);
                // Converts 48 dp to pixels, rounding to nearest: at density 2.625 this is 126.0 +
                // 0.5, truncated to 126 px.
                content.setMinimumHeight((int) (48 * activity.getResources().getDisplayMetrics().density + 0.5f));
                NumberPicker yearPicker = new NumberPicker(activity);
                yearPicker.setMinValue(1);
                yearPicker.setMaxValue(9998);
                // The pickers start at the activity's current year and month; the tags give each a
                // name to look it up by.
                yearPicker.setValue(activity.year);
                yearPicker.setWrapSelectorWheel(false);
                yearPicker.setTag("bk_budget_year_value");
                NumberPicker monthPicker = new NumberPicker(activity);
                monthPicker.setMinValue(1);
                monthPicker.setMaxValue(12);
                monthPicker.setValue(activity.month);
                monthPicker.setTag("bk_budget_month_value");
                // Width 0 with weight 1 splits the row evenly between the two pickers; -2 is
                // WRAP_CONTENT height.
                content.addView(yearPicker, new LinearLayout.LayoutParams(0, -2, 1f));
                content.addView(monthPicker, new LinearLayout.LayoutParams(0, -2, 1f));
                ConfirmDialog deletionDialog = activity.deleteDialog;
                if (deletionDialog != null) {
                    deletionDialog.dismiss();
                }
                AppDialogBuilder builder = new AppDialogBuilder(activity);
                builder.setTitle(R.string.bkp_month_select);
                builder.setView(content);
                builder.setNegativeButton(R.string.label_cancel, null);
                // Only the OK button gets a listener, and it receives both pickers; cancel has
                // none.
                builder.setPositiveButton(android.R.string.ok, new BookkeepingDialogClickListener(1, activity, yearPicker, monthPicker));
                ConfirmDialog result = builder.show();
                activity.deleteDialog = result;

                return RecordKeys.UnitValue.INSTANCE;
        }
    }
}
