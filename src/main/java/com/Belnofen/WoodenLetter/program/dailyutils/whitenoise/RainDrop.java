/*
 * Mutable state for one rain streak: position, length, speed, alpha and stroke width. Equality and
 * hashing cover all six fields.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

/** 一滴雨。 */
public final class RainDrop {
    public float x;
    public float y;
    public float length;
    public float speed;
    public int alpha;
    public float strokeWidth;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RainDrop)) return false;
        RainDrop other = (RainDrop) o;
        // Float.compare counts NaN as equal to itself and 0.0f as unequal to -0.0f, matching the
        // floatToIntBits values used in hashCode.
        if (Float.compare(x, other.x) != 0) return false;
        if (Float.compare(y, other.y) != 0) return false;
        if (Float.compare(length, other.length) != 0) return false;
        if (Float.compare(speed, other.speed) != 0) return false;
        if (alpha != other.alpha) return false;
        return Float.compare(strokeWidth, other.strokeWidth) == 0;
    }

    /**
     * Any field change alters the hash, so a drop should not be mutated while it is kept in a
     * hash-based set or map.
     */
    @Override public int hashCode() {
        int result = Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        result = 31 * result + Float.floatToIntBits(length);
        result = 31 * result + Float.floatToIntBits(speed);
        result = 31 * result + alpha;
        result = 31 * result + Float.floatToIntBits(strokeWidth);
        return result;
    }

    @Override public String toString() {
        return "RainDrop(x=" + x + ", y=" + y + ", length=" + length + ", speed=" + speed + ", alpha=" + alpha + ", strokeWidth=" + strokeWidth + ")";
    }
}
