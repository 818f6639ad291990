/*
 * Immutable float rectangle compared by value. getHeight clamps an inverted rectangle to zero
 * height. equals and hashCode both work on the float bit patterns, so they agree with each other.
 */
package com.Belnofen.WoodenLetter.app.widget.common;

public final class WidgetRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public WidgetRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Gives bottom minus top, never negative. For example, top=10 and bottom=4 give -6, which is
     * returned as 0.
     */
    public final float getHeight() {
        float height = this.bottom - this.top;
        return height < 0.0F ? 0.0F : height;
    }

    @Override
    public final String toString() {
        return "WidgetRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the four bit patterns as ((left*31 + top)*31 + right)*31 + bottom.
        // floatToIntBits matches Float.compare in equals, so NaN hashes alike and 0.0 and -0.0
        // hash apart.
        int result = Float.floatToIntBits(this.left);
        int bits = Float.floatToIntBits(this.top);
        result = (result * 31 + bits) * 31;
        bits = Float.floatToIntBits(this.right);
        int bottomBits = Float.floatToIntBits(this.bottom);
        return (result + bits) * 31 + bottomBits;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WidgetRect)) {
            return false;
        } else {
            WidgetRect rect = (WidgetRect) other;
            // Float.compare, not ==, so NaN fields count as equal and 0.0 differs from -0.0.
            if (Float.compare(this.left, rect.left) != 0) {
                return false;
            } else if (Float.compare(this.top, rect.top) != 0) {
                return false;
            } else if (Float.compare(this.right, rect.right) != 0) {
                return false;
            } else {
                return Float.compare(this.bottom, rect.bottom) == 0;
            }
        }
    }
}
