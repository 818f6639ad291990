// Stand-in for the numberpicker library's step action (it.sephiroth.android.library.numberpicker,
// not served here): names the picker that one step moves.
package it.sephiroth.android.library.numberpicker;

public class StepAction {
    public final NumberPicker Oooo0oO;

    public StepAction(NumberPicker picker) {
        Oooo0oO = picker;
    }
}
