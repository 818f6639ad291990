// Stand-in for the numberpicker library's step action (it.sephiroth.android.library.numberpicker,
// not served here): names the picker that one step moves.
package it.sephiroth.android.library.numberpicker;

public class StepAction {
    public final NumberPicker picker;

    public StepAction(NumberPicker picker) {
        this.picker = picker;
    }
}
