package insets;

import android.view.Window;

/** API 35 and later: as on API 30. */
public class Api35InsetsController extends Api30InsetsController {
    public Api35InsetsController(Window window, Object keyboardController) {
        super(window, keyboardController);
    }
}
