/*
 * Checkbox listener that stores the new checked state as the string "true" or "false" in the
 * fragment's view model under its key. It then rebuilds the form, always in that order.
 */
package app.finance;

import android.widget.CompoundButton;

public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final String key;
    public final FinancialCalculatorFragment fragment;

    public CheckBoxListener(FinancialCalculatorFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FinancialCalculatorFragment fragment = this.fragment;
        fragment.getViewModel().updateInput(this.key, String.valueOf(z));
        fragment.rebuildForm();
    }
}
