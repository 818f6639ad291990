package color;

import android.content.Context;

import com.Belnofen.WoodenLetter.util.WoodUtils;

/**
 * Colour helpers of the puzzle, protractor, chart and shortcut views; the arithmetic is that of
 * {@link colors.ColorUtils}.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int withAlpha(int color, int alpha) {
        return colors.ColorUtils.withAlpha(color, alpha);
    }

    public static int blend(int from, float ratio, int to) {
        return colors.ColorUtils.blend(from, ratio, to);
    }

    public static double contrastRatio(int foreground, int background) {
        return colors.ColorUtils.contrastRatio(foreground, background);
    }

    /** Fill of a pinned shortcut icon that has no picture: the theme colour. */
    public static int getFillColor(Context context) {
        return WoodUtils.INSTANCE.getThemeColor(context);
    }

    /** Tint of a shortcut picture drawn on the white circle: the theme colour. */
    public static int getTintColor(Context context) {
        return WoodUtils.INSTANCE.getThemeColor(context);
    }
}
