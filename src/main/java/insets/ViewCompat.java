package insets;

import android.view.View;

import viewcompat.ActionDispatcher;
import viewcompat.ProgressHolder;

/** Sets an ActionDispatcher as the view's window insets listener: it is handed each WindowInsets that the view receives. */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setInsetsListener(View view, ActionDispatcher dispatcher) {
        view.setOnApplyWindowInsetsListener((v, insets) -> dispatcher.applyInsets(v, new ProgressHolder(insets)).insets);
    }
}
