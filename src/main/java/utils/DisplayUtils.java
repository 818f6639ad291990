package utils;

import android.content.Context;

/** Dimension conversion with the context's display density. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
