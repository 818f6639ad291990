/*
 * Handles soft-keyboard editor actions for the mortgage inputs and a number picker. An action
 * counts as submit when actionId is IME_ACTION_DONE or a non-null event carries KEYCODE_ENTER.
 * Kinds 0 to 6 then call checkEmptyInputs(1) and calculatePayments. Kinds 7 to 14 call only
 * checkEmptyInputs, with the current commercial, haf or combination index, and kinds 15 to 18 pass
 * 0. Any other kind treats the target as a NumberPicker and clears focus on Done. Only that last
 * case returns true.
 */
package app.mortgage.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity;

import it.sephiroth.android.library.numberpicker.NumberPicker;

// 软键盘动作监听器
public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Besides choosing a branch, the kind fixes what target must be: kinds 0 to 18 cast it to
     * MortGageCalculatorActivity, and every other kind casts it to NumberPicker, so a mismatched
     * pair throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold either the calculator activity or a picker.
     */
    public final KeyEvent.Callback target;

    public EditorActionListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, final int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                // event is null for plain IME actions, so it is tested before getKeyCode; a
                // hardware Enter key arrives with an event instead of IME_ACTION_DONE.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // For kinds 0 to 6, checkEmptyInputs always gets 1 whatever tab is shown, and
                    // calculatePayments runs right after it.
                    activity.checkEmptyInputs(1);
                    activity.calculatePayments();
                }
                // Returning false leaves the default editor handling in place, so the keyboard
                // still performs its usual Done behaviour.
                return false;
            }
            case 1: {
                MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    activity.checkEmptyInputs(1);
                    activity.calculatePayments();
                }
                return false;
            }
            case 2: {
                MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    activity.checkEmptyInputs(1);
                    activity.calculatePayments();
                }
                return false;
            }
            case 3: {
                MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    activity.checkEmptyInputs(1);
                    activity.calculatePayments();
                }
                return false;
            }
            case 4: {
                MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    activity.checkEmptyInputs(1);
                    activity.calculatePayments();
                }
                return false;
            }
            case 5: {
                MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    activity.checkEmptyInputs(1);
                    activity.calculatePayments();
                }
                return false;
            }
            case 6: {
                MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    activity.checkEmptyInputs(1);
                    activity.calculatePayments();
                }
                return false;
            }
            case 7: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                    // The index is read at action time, so the argument follows whatever entry is
                    // selected when the key is pressed.
                    activity.checkEmptyInputs(activity.commercialSelectedIndex);
                }
                return false;
            }
            case 8: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                    // Haf field: passes the current hafStartIndex.
                    activity.checkEmptyInputs(activity.hafStartIndex);
                }
                return false;
            }
            case 9: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                    // Combination fields use combinationStartIndex, as do kinds 10, 13 and 14.
                    activity.checkEmptyInputs(activity.combinationStartIndex);
                }
                return false;
            }
            case 10: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                    activity.checkEmptyInputs(activity.combinationStartIndex);
                }
                return false;
            }
            case 11: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                    activity.checkEmptyInputs(activity.commercialSelectedIndex);
                }
                return false;
            }
            case 12: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                    activity.checkEmptyInputs(activity.commercialSelectedIndex);
                }
                return false;
            }
            case 13: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                    activity.checkEmptyInputs(activity.combinationStartIndex);
                }
                return false;
            }
            case 14: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    MortGageCalculatorActivity activity = (MortGageCalculatorActivity) target;
                    activity.checkEmptyInputs(activity.combinationStartIndex);
                }
                return false;
            }
            case 15: {
                // Kinds 15 to 18 pass a fixed 0 and do not recalculate.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    ((MortGageCalculatorActivity) target).checkEmptyInputs(0);
                }
                return false;
            }
            case 16: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    ((MortGageCalculatorActivity) target).checkEmptyInputs(0);
                }
                return false;
            }
            case 17: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    ((MortGageCalculatorActivity) target).checkEmptyInputs(0);
                }
                return false;
            }
            case 18: {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    ((MortGageCalculatorActivity) target).checkEmptyInputs(0);
                }
                return false;
            }
            // Reached by kind 19 and above, or negative kinds; the target must be a NumberPicker.
            default: {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus from the picker's inner edit text, obtained through
                    // NumberPicker.editTextOf, ends text entry on it.
                    NumberPicker.editTextOf((NumberPicker) target).clearFocus();
                    // Returning true consumes Done, so the default editor handling does not run
                    // for the picker.
                    return true;
                }
                return false;
            }
        }
    }
}
