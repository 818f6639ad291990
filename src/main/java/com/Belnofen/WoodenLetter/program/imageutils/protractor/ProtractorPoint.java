/*
 * Immutable point in double coordinates, compared and hashed by value.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

public final class ProtractorPoint {
    public final double x;
    public final double y;

    public ProtractorPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return "ProtractorPoint(x=" + this.x + ", y=" + this.y + ")";
    }

    @Override
    public final int hashCode() {
        // Each coordinate's bit pattern is folded by XORing its high and low 32 bits. The hash is
        // foldedX × 31 + foldedY.
        long xBits = Double.doubleToLongBits(this.x);
        long yBits = Double.doubleToLongBits(this.y);
        return (int) (xBits ^ (xBits >>> 32)) * 31 + (int) ((yBits >>> 32) ^ yBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtractorPoint)) {
            return false;
        }
        ProtractorPoint that = (ProtractorPoint) obj;
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, in line with the
        // bit-based hash.
        return Double.compare(this.x, that.x) == 0 && Double.compare(this.y, that.y) == 0;
    }
}
