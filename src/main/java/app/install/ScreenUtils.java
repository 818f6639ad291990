package app.install;

import android.content.Context;
import android.view.Window;

import app.util4.WindowUtils;

/** Pixel sizes and window set-up; see {@link WindowUtils}. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return WindowUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return WindowUtils.dpToPx(context, dp);
    }

    public static void setTransparentStatusBar(Window window) {
        WindowUtils.setTransparentStatusBar(window);
    }

    /** The usual window of a light page: dark status bar icons. */
    public static void setupWindow(Window window) {
        WindowUtils.setLightStatusBar(window, true);
    }
}
