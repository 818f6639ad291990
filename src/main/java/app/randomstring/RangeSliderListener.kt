/*
 * Writes slider changes into the fragment's view model state. Mode 0 stores the moved value as the
 * length, and any other mode stores the lengthSlider's first and last values, truncated to Int, as
 * the range.
 */
package app.randomstring

import com.google.android.material.slider.RangeSlider

class RangeSliderListener(val fragment: RandomStringFragment, val mode: Int) : RangeSlider.OnChangeListener {
    override fun onValueChange(
        slider: RangeSlider,
        value: Float,
        fromUser: Boolean
    ) {
        when (mode) {
            0 -> {
                val state = fragment.viewModel.state
                // The current state object is changed in place and assigned back; a null state
                // stays null.
                state.value = state.value?.apply {
                    length = value
                }
            }

            else -> {
                val state = fragment.viewModel.state
                state.value = state.value?.apply {
                    range = fragment.binding.lengthSlider.values.first()
                        .toInt()..fragment.binding.lengthSlider.values.last().toInt()
                }
            }
        }
    }
}
