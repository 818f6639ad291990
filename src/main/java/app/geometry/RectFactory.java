/*
 * Builds an Android Rect from four boxed values given in left, top, right, bottom order.
 */
package app.geometry;

import android.graphics.Rect;

import app.functions.QuadFactory;

public final class RectFactory implements QuadFactory {
    @Override
    public final Object create(Object leftValue, Object topValue, Object rightValue, Object bottomValue) {
        // Each argument must be an Integer: another type throws ClassCastException and null throws
        // NullPointerException on unboxing.
        int left = (Integer) leftValue;
        int top = (Integer) topValue;
        int right = (Integer) rightValue;
        int bottom = (Integer) bottomValue;
        return new Rect(left, top, right, bottom);
    }
}
