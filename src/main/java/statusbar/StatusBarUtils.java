/*
 * Each method acts on the window it is given and keeps no state. The bar's colour is set to
 * transparent, and layout flags let the content extend up under the bar.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar set-up: a transparent bar, with the content laid out below it. */
public final class StatusBarUtils {
    private static final StatusBarUtils INSTANCE = new StatusBarUtils();

    private StatusBarUtils() {
    }

    public static StatusBarUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The translucent-status flag must be cleared and the system-bar-background flag set, or the
     * colour set next is not applied.
     */
    public void applyTransparentStatusBar(Window window, Activity activity) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void applyFullscreenFlags(Window window) {
        View decor = window.getDecorView();
        // OR-ing keeps the visibility flags already set; LAYOUT_STABLE keeps the insets fixed
        // while the system bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
