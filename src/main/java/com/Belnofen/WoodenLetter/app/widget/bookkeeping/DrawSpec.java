/*
 * Carries the width, height, density and scaled density for drawing at one size as a comparable
 * value; the constructor takes the two densities before width and height.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

/** 绘制用的宽高与 density。 */
public final class DrawSpec {
    public final int width;
    public final int height;
    public final float density;
    public final float scaledDensity;

    public DrawSpec(float density, float scaledDensity, int width, int height) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.scaledDensity = scaledDensity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawSpec)) return false;
        DrawSpec that = (DrawSpec) other;
        if (this.width != that.width) return false;
        if (this.height != that.height) return false;
        // Float.compare makes NaN equal to itself and separates 0.0f from -0.0f, consistent with
        // the floatToIntBits values that hashCode uses.
        if (Float.compare(this.density, that.density) != 0) return false;
        return Float.compare(this.scaledDensity, that.scaledDensity) == 0;
    }

    @Override
    public final int hashCode() {
        // The fold order is width, height, density, then scaledDensity, with a multiply by 31
        // between steps.
        int result = (width * 31 + height) * 31;
        result = (result + Float.floatToIntBits(density)) * 31;
        return Float.floatToIntBits(scaledDensity) + result;
    }

    @Override
    public final String toString() {
        return "DrawSpec(width=" + width + ", height=" + height + ", density=" + density + ", scaledDensity=" + scaledDensity + ')';
    }
}
