/*
 * Immutable record of five int grid measurements (columns, side, rows, height, start). It has
 * field-wise equality, a hash built with multiplier 31, and a toString that lists the fields in
 * declaration order.
 */
package com.Belnofen.WoodenLetter.daily;

import app.dispatch.HashUtils;

public final class HabitGridMetrics {
    public final int columns;
    public final int side;
    public final int rows;
    public final int height;
    public final int start;

    /**
     * Arguments are taken by position in field order. Nothing checks their ranges, so zero or
     * negative values are stored as given.
     */
    public HabitGridMetrics(int i, int i2, int i3, int i4, int i5) {
        this.columns = i;
        this.side = i2;
        this.rows = i3;
        this.height = i4;
        this.start = i5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HabitGridMetrics)) {
            return false;
        }
        HabitGridMetrics habitGridMetrics = (HabitGridMetrics) obj;
        return this.columns == habitGridMetrics.columns && this.side == habitGridMetrics.side && this.rows == habitGridMetrics.rows && this.height == habitGridMetrics.height && this.start == habitGridMetrics.start;
    }

    @Override
    public final int hashCode() {
        // Example: columns set to 1 and the rest 0 gives 31 to the fourth power, 923521. Large
        // values wrap on overflow.
        return (((((((this.columns * 31) + this.side) * 31) + this.rows) * 31) + this.height) * 31) + this.start;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HabitGridMetrics(columns=");
        sb.append(this.columns);
        sb.append(", side=");
        sb.append(this.side);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", start=");
        return HashUtils.appendAndClose(sb, this.start, ')');
    }
}
