/*
 * Slider listener shared by two screens and chosen by kind. Kind 0 casts the target to
 * GradientActivity and refreshes its preview without using the slider value. Any other kind casts
 * it to QRCodeActivity, stores the value as the QR radius and redraws the code.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gradientimage;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity;
import com.google.android.material.slider.Slider;

public final class GradientSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final BaseActivity target;

    /**
     * The target must be a GradientActivity when i is 0 and a QRCodeActivity otherwise, or the
     * cast in onValueChange throws.
     */
    public GradientSliderListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean z) {
        int i = this.kind;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                GradientActivity gradientActivity = (GradientActivity) baseActivity;
                int gradientFlag = GradientActivity.DEFAULT_INT;
                gradientActivity.refreshPreview();
                return;
            default:
                QRCodeActivity qRCodeActivity = (QRCodeActivity) baseActivity;
                int qrFlag = QRCodeActivity.defaultValue;
                // For example, sliding to 12.5 sets the radius to 12.5 before the redraw with
                // false.
                qRCodeActivity.getQrCodeOptions().setRadius(value);
                qRCodeActivity.refreshQrCode(false);
                return;
        }
    }
}
