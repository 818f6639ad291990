package widget;

import android.view.View;

/** Enables or disables a button; a disabled one shows its background half transparent. */
public final class ButtonUtils {
    private ButtonUtils() {
    }

    public static void enableButton(View button) {
        if (button.getBackground() != null) button.getBackground().setAlpha(255);
        button.setEnabled(true);
        button.setClickable(true);
    }

    public static void disableButton(View button) {
        if (button.getBackground() != null) button.getBackground().setAlpha(127);
        button.setEnabled(false);
        button.setClickable(false);
    }
}
