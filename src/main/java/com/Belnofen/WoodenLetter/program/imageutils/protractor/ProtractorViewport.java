/*
 * Immutable description of an image's display state: its integer width and height plus a float
 * zoom and center point, with value-based equality, hashing and a "Viewport" text form.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import androidx.recyclerview.widget.o0000O0_2;

public final class ProtractorViewport {
    public final float centerX;
    public final float centerY;
    public final int imageHeight;
    public final int imageWidth;
    public final float zoom;

    /**
     * The parameter order (zoom, centerX, centerY, width, height) differs from the order used by
     * toString, hashCode and equals. Callers must pass arguments by position, not by field layout.
     */
    public ProtractorViewport(float zoom, float centerX, float centerY, int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.zoom = zoom;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final String toString() {
        return o0000O0_2.OooOO0O(new StringBuilder("Viewport(imageWidth=").append(this.imageWidth)
                .append(", imageHeight=").append(this.imageHeight).append(", zoom=").append(this.zoom).append(", centerX=")
                .append(this.centerX).append(", centerY="), this.centerY, ')');
    }

    @Override
    public final int hashCode() {
        // The hash begins with width × 31 + height, multiplies by 31, then mixes in zoom and
        // centerX with a multiplier of 31 each. centerY's bits are added last with no multiplier.
        int result = o0000O0_2.OooO00o(o0000O0_2.OooO00o((this.imageWidth
                * 31 + this.imageHeight) * 31, this.zoom, 31), this.centerX, 31);
        return Float.floatToIntBits(this.centerY) + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtractorViewport)) {
            return false;
        }
        ProtractorViewport that = (ProtractorViewport) obj;
        // The integer sizes are checked with == first, which is cheap. The floats then use
        // Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, consistent with the
        // bit-based hash.
        return this.imageWidth == that.imageWidth && this.imageHeight == that.imageHeight && Float.compare(this.zoom, that.zoom) == 0 && Float.compare(this.centerX, that.centerX) == 0 && Float.compare(this.centerY, that.centerY) == 0;
    }
}
