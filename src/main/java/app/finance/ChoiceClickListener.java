/*
 * Dialog click handler shared by two choice dialogs and selected by kind. Kind 0 records whether
 * the second option was picked, under the key passed through HashUtils.withSuffix with
 * "_annualize". Any other kind stores a day-count basis under the key itself. In both cases the
 * input is stored first, then the dialog is dismissed and the form rebuilt.
 */
package app.finance;

import app.dispatch.HashUtils;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final FinancialCalculatorFragment fragment;
    public final String key;
    public final int kind;

    public ChoiceClickListener(FinancialCalculatorFragment fragment, String str, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.key = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                FinancialCalculatorFragment financialCalculatorFragment = this.fragment;
                financialCalculatorFragment.getViewModel()
                        .updateInput(HashUtils.withSuffix(this.key, "_annualize"),
                                String.valueOf(i == 1));
                dialogInterface.dismiss();
                financialCalculatorFragment.rebuildForm();
                return;
            default:
                FinancialCalculatorFragment financialCalculatorFragment2 = this.fragment;
                financialCalculatorFragment2.getViewModel()
                        .updateInput(this.key, i == 0 ? "365" : "360");
                dialogInterface.dismiss();
                financialCalculatorFragment2.rebuildForm();
                return;
        }
    }
}
