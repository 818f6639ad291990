package com.Belnofen.WoodenLetter.program.filetools.audio

import com.google.android.material.slider.RangeSlider
import sliders.DanmakuEditBinding
import sliders.ItemGroupView

internal class AudioRangeSliderListener(
    private val state: SegmentRowHolder,
    private val callback: ProgressUpdateReference,
) : DanmakuEditBinding {
    override fun onValueChange(slider: ItemGroupView, value: Float, fromUser: Boolean) {
        // Changes are ignored while dragging or when no target is bound. The first and last thumbs
        // give the start and end.
        if (state.dragging || state.target == null) return
        val range = (slider as RangeSlider).values
        callback.onRangeChanged(state.anchor, range.first(), range.last())
    }
}
