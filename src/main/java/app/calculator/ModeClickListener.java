/*
 * Applies one mode change, chosen at construction by caseIndex. It writes the new flag onto the
 * owner fragment and stores it in SettingsStore under a fixed key. The two labels given to the
 * constructor are passed to the fragment's static label updaters, so they match the new state. The
 * angle cases always recompute and redraw. The layout cases rebuild the layout only when the mode
 * actually changes.
 */
package app.calculator;

import android.view.View;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

/**
 * Click listener that switches the calculator between degree and radian mode
 * (cases 0 and 1) or between basic and scientific layout (case 2 and default).
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final CalculatorFragment owner;
    public final TextView leftLabel;
    public final TextView rightLabel;

    public ModeClickListener(CalculatorFragment calculatorFragment, TextView textView0, TextView textView1, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = calculatorFragment;
        this.leftLabel = textView0;
        this.rightLabel = textView1;
    }

    @Override
    public final void onClick(View view0) {
        switch(this.caseIndex) {
            // The degree flag is set before recalculate() so the result is computed in the new
            // mode, and refreshDisplay() runs last to show it. This case runs in full even when
            // degree mode is already on.
            case 0: {
                this.owner.isDegreeMode = true;
                SettingsStore.getInstance().putBoolean("key_math_calculator_is_deg", true);
                CalculatorFragment.updateAngleModeLabels(this.owner, this.leftLabel, this.rightLabel);
                this.owner.recalculate();
                this.owner.refreshDisplay();
                return;
            }
            case 1: {
                this.owner.isDegreeMode = false;
                SettingsStore.getInstance().putBoolean("key_math_calculator_is_deg", false);
                CalculatorFragment.updateAngleModeLabels(this.owner, this.leftLabel, this.rightLabel);
                this.owner.recalculate();
                this.owner.refreshDisplay();
                return;
            }
            case 2: {
                // If the layout is already basic, return without writing the setting or rebuilding
                // the layout.
                if(!this.owner.isScientificMode) {
                    return;
                }
                this.owner.isScientificMode = false;
                SettingsStore.getInstance().putBoolean("key_math_calculator_is_scientific", false);
                CalculatorFragment.updateLayoutModeLabels(this.owner, this.leftLabel, this.rightLabel);
                this.owner.applyLayoutMode();
                return;
            }
            default: {
                // Mirror of case 2: the code below runs only when switching from basic to
                // scientific.
                if(this.owner.isScientificMode) {
                    return;
                }
                this.owner.isScientificMode = true;
                SettingsStore.getInstance().putBoolean("key_math_calculator_is_scientific", true);
                CalculatorFragment.updateLayoutModeLabels(this.owner, this.leftLabel, this.rightLabel);
                this.owner.applyLayoutMode();
            }
        }
    }
}
