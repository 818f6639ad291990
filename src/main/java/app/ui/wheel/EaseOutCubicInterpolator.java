package app.ui.wheel;

import android.animation.TimeInterpolator;

import com.bumptech.glide.OooO0OO_2;

public final class EaseOutCubicInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float input) {
        // Cubes the remaining distance. A value of 0.5 here yields 0.875.
        double remaining = 1.0 - OooO0OO_2.OooO0oO(input);
        return (float) (1.0 - remaining * remaining * remaining);
    }
}
