package palette;

import androidx.core.graphics.ColorUtils;

/** Colour blending and WCAG contrast ratios. */
public final class ColorMixer {
    private ColorMixer() {
    }

    /** base moved by ratio (0..1) towards target, alpha included. */
    public static int blend(int base, float ratio, int target) {
        return ColorUtils.blendARGB(base, target, ratio);
    }

    public static int mix(int base, float ratio, int target) {
        return ColorUtils.blendARGB(base, target, ratio);
    }

    /** Contrast ratio (1..21) of foreground over an opaque background. */
    public static double contrast(int foreground, int background) {
        return ColorUtils.calculateContrast(foreground, background);
    }
}
