package Oooooo0;

import androidx.core.graphics.ColorUtils;

/** Colour helpers: blend, alpha and luminance. */
public final class ColorTints {
    private ColorTints() {
    }

    /** base moved by ratio (0..1) towards target. */
    public static int blend(int base, float ratio, int target) {
        return ColorUtils.blendARGB(base, target, ratio);
    }

    /** Relative luminance (0..1) of the colour. */
    public static double luminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    /** The colour with its alpha set to alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
