/*
 * Immutable triple of int measurements (width, height, baseline), with field-wise equality, a hash
 * built with multiplier 31, and a readable toString.
 */
package com.Belnofen.WoodenLetter.daily;

import app.dispatch.HashUtils;

public final class StatisticsFlowMetric {
    public final int width;
    public final int height;
    public final int baseline;

    /**
     * Arguments are taken by position in field order. There is no range check, so zero or negative
     * values are kept as given.
     */
    public StatisticsFlowMetric(int i, int i2, int i3) {
        this.width = i;
        this.height = i2;
        this.baseline = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatisticsFlowMetric)) {
            return false;
        }
        StatisticsFlowMetric statisticsFlowMetric = (StatisticsFlowMetric) obj;
        return this.width == statisticsFlowMetric.width && this.height == statisticsFlowMetric.height && this.baseline == statisticsFlowMetric.baseline;
    }

    @Override
    public final int hashCode() {
        // Example: width 2, height 3 and baseline 4 give (2 * 31 + 3) * 31 + 4 = 2019. Large
        // values wrap on overflow.
        return (((this.width * 31) + this.height) * 31) + this.baseline;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StatisticsFlowMetric(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", baseline=");
        return HashUtils.appendAndClose(sb, this.baseline, ')');
    }
}
