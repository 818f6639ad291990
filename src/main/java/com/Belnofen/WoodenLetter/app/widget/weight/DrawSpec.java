/*
 * Immutable value holding an integer width and height plus two float density factors. Specs are
 * compared and hashed field by field, so equal specs can serve as map keys or in change checks.
 */
package com.Belnofen.WoodenLetter.app.widget.weight;

import androidx.recyclerview.widget.o0000O0_2;

public final class DrawSpec {
    public final int width;
    public final int height;
    public final float density;
    public final float scaledDensity;

    /**
     * The arguments come in the order density, scaledDensity, width, height, which differs from
     * the field order. Swapping the two int or the two float arguments still compiles.
     */
    public DrawSpec(float f, float f2, int i, int i2) {
        this.width = i;
        this.height = i2;
        this.density = f;
        this.scaledDensity = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawSpec)) {
            return false;
        }
        DrawSpec drawSpec = (DrawSpec) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches the
        // bit-level view that hashCode uses.
        return this.width == drawSpec.width && this.height == drawSpec.height && Float.compare(this.density, drawSpec.density) == 0 && Float.compare(this.scaledDensity, drawSpec.scaledDensity) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.scaledDensity) + o0000O0_2.OooO00o((((this.width * 31) + this.height) * 31) + 0, this.density, 31);
    }

    @Override
    public final String toString() {
        return "DrawSpec(width=" + this.width + ", height=" + this.height + ", density=" + this.density + ", scaledDensity=" + this.scaledDensity + ')';
    }
}
