/*
 * Asks the slider's parents to scroll its whole bounds, given in the slider's own coordinates,
 * onto the screen.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.slider.RangeSlider;

public final class SliderFocusRunnable implements Runnable {
    public final AudioExtractFragment fragment;
    public final RangeSlider slider;

    public SliderFocusRunnable(AudioExtractFragment audioExtractFragment, RangeSlider rangeSlider) {
        this.fragment = audioExtractFragment;
        this.slider = rangeSlider;
    }

    @Override
    public final void run() {
        // Does nothing if the fragment's binding is gone or the slider has been detached by the
        // time this runs; false lets the scroll be animated.
        if (this.fragment.binding != null) {
            View view = this.slider;
            if (view.isAttachedToWindow()) {
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), false);
            }
        }
    }
}
