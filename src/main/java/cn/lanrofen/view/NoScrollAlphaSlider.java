package cn.lanrofen.view;

import android.content.Context;
import android.util.AttributeSet;

/** The palette's alpha slider (0 to 255, opaque at first). */
public class NoScrollAlphaSlider extends NoScrollSlider {
    public NoScrollAlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 255);
    }
}
