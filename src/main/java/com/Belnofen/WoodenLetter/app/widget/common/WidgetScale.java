package com.Belnofen.WoodenLetter.app.widget.common;

import app.math.ToolUtils;

public final class WidgetScale {
    public final WidgetRect bounds;
    public final float offset;
    public final float segmentSize;
    public final int segmentCount;

    public WidgetScale(float offset, int segmentCount, WidgetRect bounds) {
        this.offset = offset;
        this.segmentCount = segmentCount;
        this.bounds = bounds;
        float width = bounds.right - bounds.left;
        float clampedWidth;
        // A reversed rect (right < left) gives zero-width segments instead of negative ones.
        if (width < 0.0F) {
            clampedWidth = 0.0F;
        } else {
            clampedWidth = width;
        }

        // For example, a width of 300 split into 7 segments gives segments about 42.86 wide.
        this.segmentSize = clampedWidth / (float) segmentCount;
    }

    /** Horizontal center of the segment at the given (clamped) index. */
    public final float centerOf(int index) {
        // Out-of-range indexes land on the first or last segment.
        int clamped = ToolUtils.coerceInInt(index, 0, this.segmentCount - 1);
        return this.bounds.left + ((float) clamped + 0.5F) * this.segmentSize;
    }

    /** Maps value within [min, max] to a y position, bottom for min and top for max. */
    public final float mapValue(double value, double min, double max) {
        // An infinite or NaN min/max, or max <= min, maps to bottom. The ratio is clamped, so
        // out-of-range values stick to an edge. For example, with bottom 100 and height 80, value
        // 5 in [0, 10] maps to 60.
        return Math.abs(min) <= Double.MAX_VALUE && Math.abs(max) <= Double.MAX_VALUE && max > min ? this.bounds.bottom - this.bounds.getHeight() * ToolUtils.coerceInFloat((float) ((value - min) / (max - min)), 0.0F, 1.0F) : this.bounds.bottom;
    }
}
