package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import android.view.View;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;


/**
 * kind 0 (the only one passed) tracks the note field of a WeightEntryView, the owner.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusChangeListener(int kind, Object owner) {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                // NOTE_FOCUS: track note focus and keypad visibility
                WeightEntryView weightEntryView = (WeightEntryView) owner;
                weightEntryView.state.getSavedState().set("noteFocused", hasFocus);
                // Hide the numeric keypad while the note field is focused; show it
                // again once focus leaves, unless the keypad is hidden.
                weightEntryView.getKeypad().setVisibility(!hasFocus && !weightEntryView.getKeypadHidden() ? View.VISIBLE : View.GONE);
                weightEntryView.updateFieldStyles();
                if (hasFocus) {
                    // Posting defers the runnable until after this focus callback returns.
                    weightEntryView.getNoteInput().post(new BmiViewRunnable(weightEntryView, 0));
                    break;
                }
                break;
        }
    }
}
