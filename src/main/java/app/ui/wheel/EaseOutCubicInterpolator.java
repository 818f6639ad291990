/*
 * Maps animation progress t to 1 − (1 − t)³, so motion starts fast and slows to a stop; t = 0.5
 * gives 0.875.
 */
package app.ui.wheel;

import android.animation.TimeInterpolator;


public final class EaseOutCubicInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float input) {
        double remaining = 1.0 - input;
        return (float) (1.0 - remaining * remaining * remaining);
    }
}
