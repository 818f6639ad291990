package viewcompat;

import android.view.View;

/**
 * Handles the window insets and the content that a view receives; by default both pass through
 * unchanged.
 */
public interface ActionDispatcher {
    default ProgressHolder applyInsets(View view, ProgressHolder holder) {
        return holder;
    }

    default CountCallback onReceiveContent(CountCallback payload) {
        return payload;
    }
}
