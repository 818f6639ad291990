package viewcompat;

import android.view.WindowInsets;

/** The window insets that a view receives. */
public final class ProgressHolder {
    public final WindowInsets insets;

    public ProgressHolder(WindowInsets insets) {
        this.insets = insets;
    }
}
