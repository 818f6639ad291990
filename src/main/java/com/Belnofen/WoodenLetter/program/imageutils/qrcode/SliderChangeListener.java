/*
 * Applies slider changes to the screen that owns the slider, with the type code deciding both the
 * slider class and what target is. Types 0 and 1 expect a Slider and a QRCodeActivity, and any
 * other type expects a RangeSlider and a LineStitchFragment. A view or target of another class
 * makes the casts throw ClassCastException. OooO0O0 does the work, while OooO00o only casts.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment;

import o00o0OOo.o0000O_2;
import o00o0OOo.o0000oo_2;
import style.ColorStyle;
import ui.ViewHelper;

public final class SliderChangeListener implements o0000oo_2 {
    public final int type;
    public final Object target;

    public SliderChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void OooO00o(o0000O_2 view) {
        switch (this.type) {
            case 0: {
                Slider slider = (Slider) view;
                return;
            }
            case 1: {
                Slider slider = (Slider) view;
                return;
            }
            default: {
                RangeSlider slider = (RangeSlider) view;
                return;
            }
        }
    }

    @Override
    public final void OooO0O0(o0000O_2 view) {
        switch (this.type) {
            case 0: {
                Slider slider = (Slider) view;
                QRCodeActivity activity = (QRCodeActivity) this.target;
                ColorStyle colorStyle = activity.config.colorStyle;
                // Without a colour style there is nothing to update, so the QR code is not redrawn
                // either.
                if (colorStyle != null) {
                    colorStyle.value = slider.getValue();
                    activity.updateQRCode(false);
                }
                return;
            }
            case 1: {
                Slider slider = (Slider) view;
                QRCodeActivity activity = (QRCodeActivity) this.target;
                // The float value is truncated, so a slider at 3.7 gives an offset of 3.
                activity.config.offset = (int) slider.getValue();
                activity.updateQRCode(false);
                return;
            }
            default: {
                RangeSlider slider = (RangeSlider) view;
                LineStitchFragment fragment = (LineStitchFragment) this.target;
                // Only refresh when no work is in progress
                if (!ViewHelper.isVisible(fragment.getProgressbar())) {
                    fragment.updatePreview();
                }
                return;
            }
        }
    }
}
