/*
 * Immutable snapshot of a touch point and its span as floats, with value-based equality, hashing
 * and a "TouchFocus" text form.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import androidx.recyclerview.widget.o0000O0_2;

public final class ProtractorTouchFocus {
    public final float x;
    public final float y;
    public final float span;

    public ProtractorTouchFocus(float x, float y, float span) {
        this.x = x;
        this.y = y;
        this.span = span;
    }

    @Override
    public final String toString() {
        return o0000O0_2.OooOO0O(new StringBuilder("TouchFocus(x=").append(this.x)
                .append(", y=").append(this.y).append(", span="), this.span, ')');
    }

    @Override
    public final int hashCode() {
        // x's bits times 31 are mixed with y using a multiplier of 31, and span's bits are added
        // last. The ordered fields then shape the result, so swapping x and y normally changes the
        // hash.
        int result = o0000O0_2.OooO00o(Float.floatToIntBits(this.x) * 31, this.y, 31);
        return Float.floatToIntBits(this.span) + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtractorTouchFocus)) {
            return false;
        }
        ProtractorTouchFocus that = (ProtractorTouchFocus) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. Two foci
        // are equal only when all three fields match in this sense.
        return Float.compare(this.x, that.x) == 0 && Float.compare(this.y, that.y) == 0 && Float.compare(this.span, that.span) == 0;
    }
}
