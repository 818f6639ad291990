package insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks a view to have the window insets dispatched to it again. */
public final class SystemBarsHelper {
    private SystemBarsHelper() {
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }

    public static void applyTo(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
