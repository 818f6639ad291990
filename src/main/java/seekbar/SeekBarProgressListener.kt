package seekbar

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/** A DiscreteSeekBar's change listener, under the name its implementers use. */
typealias SeekBarProgressListener = DiscreteSeekBar.OnProgressChangeListener
