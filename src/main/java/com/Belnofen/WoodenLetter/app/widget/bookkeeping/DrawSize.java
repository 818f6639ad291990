/*
 * Pairs one pixel size with a display density as a comparable value; the constructor takes density
 * first.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

/**
 * 绘制用的尺寸与 density。
 */
public final class DrawSize {
    public final int size;
    public final float density;

    public DrawSize(float density, int size) {
        this.size = size;
        this.density = density;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawSize)) return false;
        DrawSize that = (DrawSize) other;
        if (this.size != that.size) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits values used in hashCode.
        return Float.compare(this.density, that.density) == 0;
    }

    @Override
    public final int hashCode() {
        int result = size * 31;
        return Float.floatToIntBits(density) + result;
    }

    @Override
    public final String toString() {
        return "DrawSpec(size=" + size + ", density=" + density + ')';
    }
}
