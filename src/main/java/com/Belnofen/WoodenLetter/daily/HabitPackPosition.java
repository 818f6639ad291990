/*
 * An immutable row and column pair compared by value. equals and hashCode both use the two fields,
 * so equal positions always hash alike.
 */
package com.Belnofen.WoodenLetter.daily;

import app.dispatch.HashUtils;

public final class HabitPackPosition {
    public final int row;
    public final int column;

    public HabitPackPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof HabitPackPosition)) {
            return false;
        }
        HabitPackPosition habitPackPosition = (HabitPackPosition) obj;
        if (this.row != habitPackPosition.row) {
            return false;
        }
        return this.column == habitPackPosition.column;
    }

    public final int hashCode() {
        // For example, (2, 3) hashes to 2·31+3 = 65, but so does (0, 65). Distinct positions can
        // collide, and equals is what tells them apart.
        return (this.row * 31) + this.column;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HabitPackPosition(row=");
        sb.append(this.row);
        sb.append(", column=");
        return HashUtils.finishToString(sb, this.column, ')');
    }
}
