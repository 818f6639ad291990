package seekbar

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/** Progress, start and end of a drag on a DiscreteSeekBar. */
interface SeekBarProgressListener : DiscreteSeekBar.OnProgressChangeListener
