package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.widget.SeekBar
import com.Belnofen.WoodenLetter.daily.VolumeListener

/** A sound card's volume bar: a drag by the user (0 to 100) sets the sound's volume and reports it. */
class SeekBarListener(private val item: CompositionWidgetRequest, private val onVolume: VolumeListener) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            item.volume = progress / 100f
            onVolume(item, item.volume)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
