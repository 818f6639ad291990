/*
 * Immutable rectangle of four float edges with exact, bit-level equality and hashing, plus a
 * toString in left, top, right, bottom order.
 */
package com.Belnofen.WoodenLetter.daily;

import androidx.recyclerview.widget.o0000O0_2;

public final class NoteWritingArea {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * Arguments map to left, top, right and bottom, and are stored as given. Nothing checks that
     * left does not exceed right or that top does not exceed bottom.
     */
    public NoteWritingArea(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteWritingArea)) {
            return false;
        }
        NoteWritingArea noteWritingArea = (NoteWritingArea) obj;
        return Float.compare(this.left, noteWritingArea.left) == 0 && Float.compare(this.top, noteWritingArea.top) == 0 && Float.compare(this.right, noteWritingArea.right) == 0 && Float.compare(this.bottom, noteWritingArea.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash folds in left, then top, right and bottom, each with multiplier 31, so the same
        // four numbers in another order usually hash differently.
        return Float.floatToIntBits(this.bottom) + o0000O0_2.OooO00o(o0000O0_2.OooO00o(Float.floatToIntBits(this.left) * 31, this.top, 31), this.right, 31);
    }

    @Override
    public final String toString() {
        return "NoteWritingArea(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}
