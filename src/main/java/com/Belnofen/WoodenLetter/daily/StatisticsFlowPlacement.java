/*
 * Immutable pair of int values, x and y, with value equality, hashing and a readable toString, so
 * it can serve as a map key or set element.
 */
package com.Belnofen.WoodenLetter.daily;

import app.dispatch.HashUtils;

public final class StatisticsFlowPlacement {
    public final int x;
    public final int y;

    public StatisticsFlowPlacement(int i, int i2) {
        this.x = i;
        this.y = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatisticsFlowPlacement)) {
            return false;
        }
        StatisticsFlowPlacement statisticsFlowPlacement = (StatisticsFlowPlacement) obj;
        return this.x == statisticsFlowPlacement.x && this.y == statisticsFlowPlacement.y;
    }

    @Override
    public final int hashCode() {
        // x is weighted by 31, so (1, 2) hashes to 33, the same as (0, 33). equals still tells the
        // two apart.
        return (this.x * 31) + this.y;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StatisticsFlowPlacement(x=");
        sb.append(this.x);
        sb.append(", y=");
        return HashUtils.appendAndClose(sb, this.y, ')');
    }
}
