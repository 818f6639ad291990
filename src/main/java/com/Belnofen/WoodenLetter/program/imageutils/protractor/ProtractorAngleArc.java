/*
 * Immutable value that holds a float start and sweep, a double degrees and a float shorterRay,
 * with field-by-field equality, hashing and a text form.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import androidx.recyclerview.widget.o0000O0_2;

public final class ProtractorAngleArc {
    public final float start;
    public final double degrees;
    public final float sweep;
    public final float shorterRay;

    public ProtractorAngleArc(float start, double degrees, float sweep, float shorterRay) {
        this.start = start;
        this.degrees = degrees;
        this.sweep = sweep;
        this.shorterRay = shorterRay;
    }

    @Override
    public final String toString() {
        // The text form labels itself "Angle" and lists all four fields in declaration order.
        return o0000O0_2.OooOO0O(new StringBuilder("Angle(start=").append(this.start)
                .append(", degrees=").append(this.degrees).append(", sweep=").append(this.sweep).append(", shorterRay="),
                this.shorterRay, ')');
    }

    @Override
    public final int hashCode() {
        // The hash starts from start's bits times 31 and adds the folded 64-bit degrees pattern.
        // It then mixes in sweep with a multiplier of 31 and finally adds shorterRay's bits with
        // no multiplier.
        int result = Float.floatToIntBits(this.start) * 31;
        long degreesBits = Double.doubleToLongBits(this.degrees);
        int result2 = o0000O0_2.OooO00o((result + (int) (degreesBits ^ (degreesBits >>> 32))) * 31, this.sweep, 31);
        return Float.floatToIntBits(this.shorterRay) + result2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtractorAngleArc)) {
            return false;
        }
        ProtractorAngleArc that = (ProtractorAngleArc) obj;
        // Float.compare and Double.compare make NaN equal to itself and keep 0.0 apart from -0.0.
        // This stays consistent with the bit-based hash.
        return Float.compare(this.start, that.start) == 0 && Double.compare(this.degrees, that.degrees) == 0 && Float.compare(this.sweep, that.sweep) == 0 && Float.compare(this.shorterRay, that.shorterRay) == 0;
    }
}
