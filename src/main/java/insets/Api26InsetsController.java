package insets;

import android.view.View;
import android.view.Window;

/** API 26 to 29: the navigation bar also gets its light flag. */
public class Api26InsetsController extends LegacyInsetsController {
    public Api26InsetsController(Window window, Object keyboardController) {
        super(window, keyboardController);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
