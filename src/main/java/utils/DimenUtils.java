package utils;

import android.content.res.Resources;

/** Dimension conversion with the system display density. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
