/*
 * Bridges the Material slider change callback to the fragment: onValueChange casts the slider to
 * RangeSlider and passes it, the value and the user flag through onRangeSliderChanged to
 * RandomStringFragment.onLengthSliderChange, together with the owner given at construction.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

public final class RangeSliderTouchForwarder implements BaseOnChangeListener {
    public final RandomStringFragment owner;

    public RangeSliderTouchForwarder(RandomStringFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        onRangeSliderChanged((RangeSlider) slider, value, fromUser);
    }

    public final void onRangeSliderChanged(RangeSlider slider, float value, boolean fromUser) {
        RandomStringFragment.onLengthSliderChange(owner, slider, value, fromUser);
    }
}
