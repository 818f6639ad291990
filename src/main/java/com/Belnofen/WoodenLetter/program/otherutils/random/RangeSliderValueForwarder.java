/*
 * Bridges the Material slider change callback to the fragment: onValueChange casts the slider to
 * RangeSlider and passes it, the value and the user flag through onRangeSliderValueChanged to
 * RandomStringFragment.onRangeSliderChange, together with the owner given at construction.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

public final class RangeSliderValueForwarder implements BaseOnChangeListener {
    public final RandomStringFragment owner;

    public RangeSliderValueForwarder(RandomStringFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        onRangeSliderValueChanged((RangeSlider) slider, value, fromUser);
    }

    public final void onRangeSliderValueChanged(RangeSlider slider, float value, boolean fromUser) {
        RandomStringFragment.onRangeSliderChange(owner, slider, value, fromUser);
    }
}
