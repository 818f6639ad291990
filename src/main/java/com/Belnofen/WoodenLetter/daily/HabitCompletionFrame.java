/*
 * Immutable pair of float values, check and opacity, with equality and hashing based on their bit
 * patterns.
 */
package com.Belnofen.WoodenLetter.daily;

public final class HabitCompletionFrame {
    public final float check;
    public final float opacity;

    public HabitCompletionFrame(float check, float opacity) {
        this.check = check;
        this.opacity = opacity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HabitCompletionFrame)) {
            return false;
        }
        HabitCompletionFrame that = (HabitCompletionFrame) other;
        // Float.compare treats NaN as equal to itself and keeps 0.0f apart from -0.0f, which is
        // consistent with floatToIntBits in hashCode.
        return Float.compare(this.check, that.check) == 0 && Float.compare(this.opacity, that.opacity) == 0;
    }

    @Override
    public final int hashCode() {
        // check is weighted by 31, so swapping the two values usually changes the hash.
        return Float.floatToIntBits(this.opacity) + (Float.floatToIntBits(this.check) * 31);
    }

    @Override
    public final String toString() {
        return "HabitCompletionFrame(check=" + this.check + ", opacity=" + this.opacity + ')';
    }
}
