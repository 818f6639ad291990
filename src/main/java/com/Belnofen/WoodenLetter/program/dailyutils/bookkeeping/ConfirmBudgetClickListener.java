/*
 * Handles the budget editor's save button. It validates the typed amount, then locks the editor
 * and starts a coroutine that saves a CategoryBudget for the fixed year and month and the
 * activity's category. The activity's saveJob is checked first and written at the end, so a click
 * while a save is still active is ignored. Input that fails validation leaves the editor open with
 * an error on the amount field.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import amounts.AmountParser;
import kotlinx.coroutines.Job;
import results.ResultFactory;
import textutil.RegexMatcher;
import app.text.StringUtils;

// 编辑器确认点击监听
public final class ConfirmBudgetClickListener implements View.OnClickListener {

    public final BookkeepingBudgetActivity activity;

    public final TextInputEditText amountInput;

    public final TextInputLayout amountLayout;

    public final int year;

    public final int month;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final String accountKey;

    public final BottomSheetExpander dialog;

    public ConfirmBudgetClickListener(BookkeepingBudgetActivity activity, TextInputEditText amountInput, TextInputLayout amountLayout, int year, int month, MaterialButton saveButton, MaterialButton cancelButton, String accountKey, BottomSheetExpander dialog) {
        this.activity = activity;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.year = year;
        this.month = month;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.accountKey = accountKey;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BookkeepingBudgetActivity activity = this.activity;
        TextInputEditText amountInput = this.amountInput;
        TextInputLayout amountLayout = this.amountLayout;
        int year = this.year;
        int month = this.month;
        MaterialButton saveButton = this.saveButton;
        MaterialButton cancelButton = this.cancelButton;
        String accountKey = this.accountKey;
        BottomSheetExpander dialog = this.dialog;

        // All three gates must pass: a valid session, no active save job, and ensureMembership;
        // otherwise the click does nothing.
        if (activity.isSessionValid()) {
            Job pending = activity.saveJob;
            if ((pending == null || !pending.isActive()) && activity.ensureMembership()) {
                // A disabled input means the editor is locked, so the click reopens the editor
                // sheet instead of saving.
                if (!amountInput.isEnabled()) {
                    activity.showEditorSheet();
                    return;
                }
                Editable amountEditable = amountInput.getText();
                // A missing Editable becomes the empty string, which fails the pattern below.
                String amountText = amountEditable != null ? StringUtils.trim(amountEditable.toString()).toString() : null;
                if (amountText == null) {
                    amountText = "";
                }
                Long amount;
                // Allows 1 to 7 digits with an optional dot and 1 or 2 decimals: "12.5" and
                // "9999999.99" pass; "12.", ".5", "-3" and "12345678" fail.
                if (new RegexMatcher("[0-9]{1,7}(\\.[0-9]{1,2})?").matches(amountText)) {
                    Object amountResult;
                    try {
                        amountResult = AmountParser.parse(amountText);
                    } catch (Throwable e) {
                        amountResult = ResultFactory.createFailure(e);
                    }
                    // Any exception from AmountParser is wrapped as a failure and turned into
                    // null, so it takes the error path below.
                    amount = (Long) (amountResult instanceof RecordKeys.FailureValue ? null : amountResult);
                } else {
                    amount = null;
                }
                // The parsed value must be at least 1 and below 1,000,000,000; anything else, null
                // included, is rejected.
                if (amount != null && 1 <= amount && amount < 1_000_000_000L) {
                    CategoryBudget budget = new CategoryBudget(year, month, amount, activity.category);
                    // Disabling save, input and cancel before launching blocks a second submit or
                    // edit while the coroutine runs; the coroutine is handed these same views.
                    saveButton.setEnabled(false);
                    amountInput.setEnabled(false);
                    cancelButton.setEnabled(false);
                    LifecycleCoroutineScopeImpl scope = androidx.lifecycle.o000O00_2.OooO0o0(activity);
                    // Storing the Job lets the saveJob check above refuse new saves while this one
                    // is active.
                    activity.saveJob = kotlinx.coroutines.o0OO00O_2.launchWithDefaults(scope, null, 0, new BudgetSaveCoroutine(activity, budget, accountKey, dialog, amountLayout, saveButton, amountInput, cancelButton, null), 3);
                } else {
                    amountLayout.setError(activity.getString(R.string.bkp_budget_invalid));
                    amountInput.requestFocus();
                }
            }
        }
    }
}
