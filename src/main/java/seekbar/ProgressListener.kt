package seekbar

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/** Told about changes of a DiscreteSeekBar: the new value and the start and end of a drag. */
interface ProgressListener : DiscreteSeekBar.OnProgressChangeListener {
    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int)

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar)

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar)
}
