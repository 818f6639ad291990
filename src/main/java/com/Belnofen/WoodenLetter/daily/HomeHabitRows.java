/*
 * Immutable value that pairs an int height with two lists, tops and heights, and compares and
 * hashes them by content.
 */
package com.Belnofen.WoodenLetter.daily;

import java.util.List;

public final class HomeHabitRows {
    public final Object heights;
    public final int height;
    public final Object tops;

    /**
     * The parameter order is height, tops, heights, which differs from the field order. The lists
     * are stored by reference, not copied.
     */
    public HomeHabitRows(int height, List tops, List heights) {
        this.tops = tops;
        this.heights = heights;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeHabitRows)) {
            return false;
        }
        HomeHabitRows that = (HomeHabitRows) other;
        // This calls equals and hashCode on tops and heights directly, so both must be non-null.
        return this.tops.equals(that.tops) && this.heights.equals(that.heights) && this.height == that.height;
    }

    @Override
    public final int hashCode() {
        return (((this.tops.hashCode() * 31) + this.heights.hashCode()) * 31) + this.height;
    }

    @Override
    public final String toString() {
        return "HomeHabitRows(tops=" + this.tops + ", heights=" + this.heights + ", height=" + this.height + ')';
    }
}
