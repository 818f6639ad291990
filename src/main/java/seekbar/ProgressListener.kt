package seekbar

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/** Told about changes of a DiscreteSeekBar: the new value and the start and end of a drag. */
interface ProgressListener {
    fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int)

    fun onStartTrackingTouch(seekBar: DiscreteSeekBar)

    fun onStopTrackingTouch(seekBar: DiscreteSeekBar)
}
