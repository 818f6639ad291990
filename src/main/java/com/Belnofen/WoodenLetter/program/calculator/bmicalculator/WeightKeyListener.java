package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import android.view.KeyEvent;
import android.view.View;

public final class WeightKeyListener implements View.OnKeyListener {
    public final WeightEntryView owner;

    public WeightKeyListener(WeightEntryView weightEntryView) {
        owner = weightEntryView;
    }

    /**
     * Handles key events for the weight and height entry.
     *
     * <p>Dispatch order inside the guard:
     * <ol>
     *   <li>DEL (67) — delete a character.</li>
     *   <li>ENTER (66) or numpad ENTER (160) — focus the height field first, then
     *       focus the save button when the input can be submitted.</li>
     *   <li>Digit, dot, comma, or the decimal separator — append a character.</li>
     * </ol>
     * All other key codes are left to the default handler.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        WeightEntryView entry = owner;
        // Only handle keys when the note field is unfocused, the entry is not busy and it is ready.
        if (!entry.state.isNoteFocused() && !entry.state.busy && entry.state.ready) {
            // Keys with no character give 0 here, and Character.digit maps that to -1, so such
            // keys never count as digits.
            char unicodeChar = (char) event.getUnicodeChar();
            int digit = Character.digit(unicodeChar, 10);
            boolean isDigit = digit >= 0;

            switch (keyCode) {
                case 67: // DEL — backspace
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        entry.deleteChar();
                        return true;
                    }
                    // DEL is consumed on key up as well, so the default handler never sees only
                    // half of the press.
                    return true;

                case 66:  // ENTER
                case 160: // numpad ENTER
                    // Repeats are ignored, so holding ENTER advances focus by a single step.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        if (!entry.state.isHeightFocused()) {
                            // Height field not focused yet: move to it.
                            entry.focusField(true);
                        } else if (entry.state.canSubmit()) {
                            // Input can be submitted: focus the save button.
                            entry.saveButton.requestFocus();
                        }
                    }
                    return true;

                default: // Digits and decimal separators
                    // decimalSeparator admits a locale's separator that is neither '.' nor ','.
                    if (!isDigit && unicodeChar != '.' && unicodeChar != ',' && unicodeChar != entry.decimalSeparator) {
                        return false;
                    }
                    // Character.digit also accepts non-ASCII decimal digits. digit + 48 turns any
                    // of them into ASCII, e.g. 7 gives '7' (code 55).
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Digits are passed on as ASCII digits, separators as '.'
                        entry.appendChar(isDigit ? (char) (digit + 48) : '.');
                    }
                    return true;
            }
        }
        // Returning false outside the guard leaves the key to the view's default handling.
        return false;
    }
}
