/*
 * Forwards slider value changes to QRCodeActivity.onScaleSliderChanged, along with the activity
 * given at construction.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode;

import com.google.android.material.slider.Slider;

public final class QrSliderListener implements com.google.android.material.slider.a_2 {
    public final QRCodeActivity activity;

    public QrSliderListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object slider, float value, boolean fromUser) {
        // The slider arrives untyped; a non-Slider object makes this cast throw
        // ClassCastException.
        onSliderValueChanged(
                (Slider) slider,
                value,
                fromUser
        );
    }

    public final void onSliderValueChanged(Slider slider, float value, boolean fromUser) {
        QRCodeActivity.onScaleSliderChanged(activity, slider, value, fromUser);
    }
}
