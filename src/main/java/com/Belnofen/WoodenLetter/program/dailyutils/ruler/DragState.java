/*
 * Records one drag on a grip view: which end of the span it moves, the pointer that owns it, the x
 * where it went down and an offset. A moved flag starts false and is the only mutable field.
 * Equality and hashing cover every field, moved included.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.view.View;

import androidx.recyclerview.widget.o0000O0_2;

/**
 * State of one drag gesture on a grip.
 */
public final class DragState {
    public final View grip;
    public final EdgeSide end;
    public final int pointerId;
    public final double downX;
    public final double offset;
    public boolean moved;

    public DragState(final View grip, final EdgeSide end, final int pointerId, final double downX, final double offset) {
        this.grip = grip;
        this.end = end;
        this.pointerId = pointerId;
        this.downX = downX;
        this.offset = offset;
        this.moved = false;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DragState)) return false;
        final var other = (DragState) o;
        return grip.equals(other.grip) && end == other.end && pointerId == other.pointerId
                && Double.compare(downX, other.downX) == 0 && Double.compare(offset, other.offset) == 0
                && moved == other.moved;
    }

    @Override
    public int hashCode() {
        // Because moved is mutable and hashed, an instance's hash changes when moved is set, so a
        // hash-based collection that stored it earlier no longer finds it.
        var result = grip.hashCode();
        result = result * 31 + end.hashCode();
        result = result * 31 + pointerId;
        result = result * 31 + Double.hashCode(downX);
        result = result * 31 + Double.hashCode(offset);
        return result * 31 + Boolean.hashCode(moved);
    }

    @Override
    public String toString() {
        return o0000O0_2.OooOOOO(new StringBuilder("Drag(grip=").append(grip).append(", end=").append(end)
                .append(", pointerId=").append(pointerId).append(", downX=").append(downX).append(", offset=")
                .append(offset).append(", moved="), moved, ')');
    }
}
