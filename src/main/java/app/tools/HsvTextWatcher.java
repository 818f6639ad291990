/*
 * Watches an HSV text field as it changes. It parses comma-separated hue, saturation and value,
 * converts them with Rgb.Companion.fromHSV, and passes the colour to the fragment tagged with
 * AnnualReportSnapshot.HSV.
 */
package app.tools;

import android.text.Editable;
import android.text.TextWatcher;

import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.Rgb;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.error.CommonUtils;
import app.text.StringUtils;

public final class HsvTextWatcher implements TextWatcher {
    public final ColorConvertFragment owner;

    public HsvTextWatcher(ColorConvertFragment colorConvertFragment) {
        this.owner = colorConvertFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence != null) {
            ColorConvertFragment colorConvertFragment = this.owner;
            try {
                List<String> parts = StringUtils.split(charSequence, new String[]{","});
                // Exactly three parts are needed; for example, "120,0.5" does nothing.
                // Float.parseFloat ignores surrounding spaces, so "120, 0.5, 1" parses.
                if (parts.size() == 3) {
                    Float parseFloat = Float.valueOf(Float.parseFloat(CollectionsKt.first(parts)));
                    Float parseFloat2 = Float.valueOf(Float.parseFloat(parts.get(1)));
                    Float parseFloat3 = Float.valueOf(Float.parseFloat(CollectionsKt.last(parts)));
                    colorConvertFragment.updateColorFields(Rgb.Companion.fromHSV(new float[]{parseFloat.floatValue(), parseFloat2.floatValue(), parseFloat3.floatValue()}), AnnualReportSnapshot.HSV);
                    return;
                }
            } catch (Throwable e) {
                CommonUtils.logError(e);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
