/*
 * Immutable value that pairs a degrees measure with a shortestRay length, with equality and
 * hashing decided by both fields.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

public final class ProtractorAngle {
    public final double degrees;
    public final double shortestRay;

    public ProtractorAngle(double degrees, double shortestRay) {
        this.degrees = degrees;
        this.shortestRay = shortestRay;
    }

    @Override
    public final String toString() {
        return "ProtractorAngle(degrees=" + this.degrees + ", shortestRay=" + this.shortestRay + ")";
    }

    @Override
    public final int hashCode() {
        // Each double's bit pattern is folded to 32 bits by XORing its high and low halves. The
        // results are then combined as first × 31 + second.
        long degreesBits = Double.doubleToLongBits(this.degrees);
        long rayBits = Double.doubleToLongBits(this.shortestRay);
        return (int) (degreesBits ^ (degreesBits >>> 32)) * 31 + (int) ((rayBits >>> 32) ^ rayBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtractorAngle)) {
            return false;
        }
        ProtractorAngle that = (ProtractorAngle) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // hashCode, which works from the raw bits.
        return Double.compare(this.degrees, that.degrees) == 0 && Double.compare(this.shortestRay, that.shortestRay) == 0;
    }
}
