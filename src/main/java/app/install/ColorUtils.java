package app.install;

import android.content.Context;

/** Theme colours of the older adapters and charts, taken from the context's theme. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getAccentColor(Context context) {
        return util.ColorUtils.getAccentColor(context);
    }

    public static int getColorAccent(Context context) {
        return util.ColorUtils.getAccentColor(context);
    }

    public static int getColorPrimary(Context context) {
        return util.ColorUtils.getPrimaryColor(context);
    }

    /** The colour with its own alpha multiplied by [factor]. */
    public static int withAlpha(int color, float factor) {
        return util.ColorUtils.adjustAlpha(color, factor);
    }
}
