/*
 * Writes seek bar values into the view model's config: speed for kind 0, volume for any other
 * kind. The same config object is then posted again so that LiveData observers see the change.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import seekbar.ProgressListener

class VoiceSeekBarListener(
    val fragment: TextToSpeechFragment,
    val kind: Int,
) : ProgressListener {


    override fun onProgressChanged(s: DiscreteSeekBar, value: Int) {
        when (kind) {
            0 -> {
                fragment.mViewModel.config.value?.speed = value
                // If config.value is null, the write above is skipped and null is posted.
                fragment.mViewModel.config.postValue(fragment.mViewModel.config.value)
            }

            else -> {
                fragment.mViewModel.config.value?.volume = value
                fragment.mViewModel.config.postValue(fragment.mViewModel.config.value)
            }
        }
    }

    /**
     * Drag start and end do nothing; only value changes update the config.
     */
    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

    }
}
