/*
 * Mutable progress-bar state: the last value requested and the animator currently driving the bar.
 */
package app.ui2;

import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

public final class ProgressHolder {
    public final ProgressBar bar;
    public int progress = 0;
    public ObjectAnimator animator;

    public ProgressHolder(ProgressBar bar) {
        this.bar = bar;
    }
}
