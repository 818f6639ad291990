// Stand-in for the numberpicker library's step action (it.sephiroth.android.library.numberpicker,
// not served here): names the picker that one step moves.
package it.sephiroth.android.library.numberpicker;

public class OooO_2 {
    public final NumberPicker Oooo0oO;

    public OooO_2(NumberPicker picker) {
        Oooo0oO = picker;
    }
}
