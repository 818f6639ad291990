package com.Belnofen.WoodenLetter.program.filetools.audio

import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.RangeSlider.OnChangeListener as DanmakuEditBinding
import com.google.android.material.slider.RangeSlider as ItemGroupView

internal class AudioRangeSliderListener(
    private val state: SegmentRowHolder,
    private val callback: ProgressUpdateReference,
) : DanmakuEditBinding {
    override fun onValueChange(slider: ItemGroupView, value: Float, fromUser: Boolean) {
        // Changes are ignored while the screen sets the row's values or when no length is known.
        // The first and last thumbs give the start and end.
        if (state.dirty || state.calculator == null) return
        val range = (slider as RangeSlider).values
        callback.invoke(state.segmentId, range.first(), range.last())
    }
}
