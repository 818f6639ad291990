/*
 * Cubic interpolation curves. Each method maps elapsed time within a duration to a value that runs
 * from start at time zero to start plus change at time equal to duration, and all three are
 * reached through the single stateless shared instance.
 */
package com.yalantis.ucrop.util;

import easing.EasingTable;

/**
 * 三次函数
 **/

public final class CubicEasing {
    
    public final static CubicEasing INSTANCE = new CubicEasing();
    
    private CubicEasing() {}
    
    public final float easeIn(float time, float start, float change, float duration) {
        // The time is scaled to a fraction t of the duration, and the result grows as t cubed; for
        // example, halfway through this gives start plus change/8.
        return (change * (time /= duration) * time * time) + start;
    }
    
    public final float easeInOut(float time, float start, float change, float duration) {
        // The time is measured in half-durations, so the first half uses the accelerating cubic
        // and the second half mirrors it. At exactly half the duration, half is 1, the second
        // branch applies, and the result is start plus change/2.
        float half = time / (duration / 2.0f);
        if (half < 1.0f) {
            return ((change / 2.0f) * half) * half * half + start;
        }
        float shifted = half - 2.0f;
        return ((change / 2.0f) * (shifted * shifted * shifted + 2.0f)) + start;
    }
    
    public final float easeOut(float time, float start, float change, float duration) {
        EasingTable table = EasingTable.INSTANCE;
        // Shifting t into the range -1 to 0 makes the curve fast at the start and flat at the end.
        return change * ((time = time / duration - 1.0f) * time * time + 1.0f) + start;
    }
}
