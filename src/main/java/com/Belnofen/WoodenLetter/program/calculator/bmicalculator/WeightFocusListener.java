package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import android.view.View;

/**
 * There is one instance per entry field. On gaining focus it records whether the height field is
 * the focused one.
 */
public final class WeightFocusListener implements View.OnFocusChangeListener {
    public final WeightEntryView owner;
    public final boolean targetFocus;

    /**
     * targetHeight is true for the height field's listener and false for the other field's.
     */
    public WeightFocusListener(WeightEntryView weightEntryView, boolean targetHeight) {
        owner      = weightEntryView;
        this.targetFocus = targetHeight;
    }

    /**
     * Fires when a field gains or loses input focus.
     *
     * <p>Only reacts on gain ({@code hasFocus == true}) and when the entry state is not
     * busy. It then marks which field is focused, hides the keyboard and refreshes the hint.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            WeightEntryView entry = owner;
            if (!entry.state.busy) {
                entry.state.setHeightFocused(targetFocus);
                entry.hideKeyboard();
                entry.updateHint();
            }
        }
    }
}
