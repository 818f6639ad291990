package layouts;

import android.app.Activity;

/**
 * Sets the content layout of an activity.
 */
public final class LayoutSetter {
    private LayoutSetter() {
    }

    public static void setContent(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }
}
