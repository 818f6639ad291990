/*
 * Pairs a fromId with a toId as a value; equals and hashCode use both ids in order, so (3, 5) and
 * (5, 3) are different moves.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary;

public final class OrphanMove {
    public final int fromId;
    public final int toId;

    public OrphanMove(int fromId, int toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrphanMove)) return false;
        OrphanMove that = (OrphanMove) other;
        if (this.fromId != that.fromId) return false;
        return this.toId == that.toId;
    }

    @Override
    public final int hashCode() {
        // Example: fromId 3 and toId 5 give 31 * 3 + 5 = 98.
        int result = fromId;
        result = 31 * result + toId;
        return result;
    }

    @Override
    public final String toString() {
        return "AnniversaryOrphanMove(fromId=" + fromId + ", toId=" + toId + ')';
    }
}
