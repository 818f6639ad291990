// Stand-in for the numberpicker library's change listener (it.sephiroth.android.library.numberpicker,
// not served here), under the name the app's code implements.
package it.sephiroth.android.library.numberpicker;

public interface OnNumberPickerChangeListener {
    /** The user starts changing the value. */
    void onStartTrackingTouch(NumberPicker picker);

    /** The value changed. */
    void onProgressChanged(NumberPicker picker, int value);

    /** The user stops changing the value. */
    void onStopTrackingTouch(NumberPicker picker);
}
