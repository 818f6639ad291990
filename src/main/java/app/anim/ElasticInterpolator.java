/*
 * The curve starts at 0 and ends at 1: input 0 gives 1 times sin(-π/2) plus 1, which is 0, and
 * input 1 gives 0.25 times sin(3π) plus 1, which is 1.
 */
package app.anim;

import android.animation.TimeInterpolator;

/* 弹性插值器 — 衰减正弦，模仿弹簧效果（先越过终点再回来） */
public final class ElasticInterpolator implements TimeInterpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        return (float) ((Math.pow(2.0d, input * (-2.0f))) * Math.sin(((6.283185307179586d * (input - 0.14285725f)) / 0.571429f)) + 1.0d);
    }
}
