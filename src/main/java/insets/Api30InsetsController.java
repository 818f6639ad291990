/*
 * Sets light or dark system bar icons for both the status and the navigation bar through the
 * window's WindowInsetsController instead of decor view flags.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

/** API 30 and later: the window's insets controller sets the bar appearance. */
public class Api30InsetsController extends LegacyInsetsController {
    public Api30InsetsController(Window window, Object keyboardController) {
        super(window, keyboardController);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private void setAppearance(int appearance, boolean on) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            // The mask limits the change to this one bit, which is set when on and cleared when
            // off, so other appearance bits stay.
            controller.setSystemBarsAppearance(on ? appearance : 0, appearance);
        }
    }
}
