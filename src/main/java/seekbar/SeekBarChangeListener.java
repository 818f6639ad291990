package seekbar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/** Follows a DiscreteSeekBar: value changes and the start and end of a drag. */
public interface SeekBarChangeListener extends DiscreteSeekBar.OnProgressChangeListener {
    void onProgressChanged(DiscreteSeekBar seekBar, int value);

    void onStartTrackingTouch(DiscreteSeekBar seekBar);

    void onStopTrackingTouch(DiscreteSeekBar seekBar);
}
