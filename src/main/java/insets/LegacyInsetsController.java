package insets;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Light or dark system bar icons for a window before API 26: the light status bar flag of the
 * decor view (API 23 and later); the navigation bar has no light mode there. The keyboard
 * controller that callers pass along is kept for them and not needed here.
 */
public class LegacyInsetsController {
    protected final Window window;
    public final Object keyboardController;

    public LegacyInsetsController(Window window, Object keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    public void setLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public void setLightNavigationBars(boolean light) {
    }

    /** How hidden system bars come back (a WindowInsetsController behavior), from API 30. */
    public void setSystemBarsBehavior(int behavior) {
        if (Build.VERSION.SDK_INT >= 30) window.getInsetsController().setSystemBarsBehavior(behavior);
    }

    public void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= 30) window.getInsetsController().hide(WindowInsets.Type.systemBars());
        else setFlag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, true);
    }

    protected final void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
