/*
 * Slider listener that copies each new value straight into one config field of the fragment,
 * chosen by kind: 0 sets textSize, 1 sets rollingSpeed, and any other kind sets shakeFactor.
 * fromUser is ignored, so changes made in code are applied exactly like user drags.
 */
package app.listener;

import com.google.android.material.slider.Slider;


public final class SliderValueListener implements Slider.OnChangeListener {
    public final int kind;
    public final HandheldDanmakuSettingsFragment fragment;

    public SliderValueListener(HandheldDanmakuSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        int i = this.kind;
        HandheldDanmakuSettingsFragment handheldDanmakuSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                handheldDanmakuSettingsFragment.config.textSize = value;
                return;
            case 1:
                handheldDanmakuSettingsFragment.config.rollingSpeed = value;
                return;
            default:
                handheldDanmakuSettingsFragment.config.shakeFactor = value;
                return;
        }
    }
}
