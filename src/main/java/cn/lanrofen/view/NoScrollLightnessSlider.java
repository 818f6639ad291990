package cn.lanrofen.view;

import android.content.Context;
import android.util.AttributeSet;

/** The palette's lightness slider (0 to 100, full lightness at first). */
public class NoScrollLightnessSlider extends NoScrollSlider {
    public NoScrollLightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 100);
    }
}
