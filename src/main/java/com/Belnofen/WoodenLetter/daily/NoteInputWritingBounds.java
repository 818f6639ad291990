/*
 * Immutable triple of float values (left, right, baseline), with equality and hashing on their
 * exact bit patterns.
 */
package com.Belnofen.WoodenLetter.daily;

import androidx.recyclerview.widget.o0000O0_2;

public final class NoteInputWritingBounds {
    public final float baseline;
    public final float left;
    public final float right;

    /**
     * The fields declare baseline first, but the constructor takes left, right, baseline, and
     * hashCode and toString follow the constructor's order.
     */
    public NoteInputWritingBounds(float left, float right, float baseline) {
        this.left = left;
        this.right = right;
        this.baseline = baseline;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoteInputWritingBounds)) {
            return false;
        }
        NoteInputWritingBounds that = (NoteInputWritingBounds) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, so bounds
        // that differ only in the sign of a zero are unequal.
        return Float.compare(this.left, that.left) == 0 && Float.compare(this.right, that.right) == 0 && Float.compare(this.baseline, that.baseline) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.baseline) + o0000O0_2.OooO00o(Float.floatToIntBits(this.left) * 31, this.right, 31);
    }

    @Override
    public final String toString() {
        return "NoteInputWritingBounds(left=" + this.left + ", right=" + this.right + ", baseline=" + this.baseline + ')';
    }
}
