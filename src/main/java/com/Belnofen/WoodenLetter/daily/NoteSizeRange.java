/*
 * Immutable start and end pair with a float sp size, compared by value, plus a copy helper that
 * swaps in new bounds.
 */
package com.Belnofen.WoodenLetter.daily;

public final class NoteSizeRange {
    public final int start;
    public final int end;
    public final float sp;

    /**
     * Argument order is start, sp, end, unlike the field order.
     */
    public NoteSizeRange(int start, float sp, int end) {
        this.start = start;
        this.end = end;
        this.sp = sp;
    }

    /**
     * Mask bit 1 keeps range.start and bit 2 keeps range.end over the passed values, and sp always
     * comes from range; range (2, 14f, 8) with start 5, end 9 and mask 1 gives (2, 14f, 9).
     */
    public static NoteSizeRange copy(NoteSizeRange range, int start, int end, int mask) {
        if ((mask & 1) != 0) {
            start = range.start;
        }
        if ((mask & 2) != 0) {
            end = range.end;
        }
        return new NoteSizeRange(start, range.sp, end);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteSizeRange)) {
            return false;
        }
        NoteSizeRange other = (NoteSizeRange) obj;
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which agrees with
        // the floatToIntBits used in hashCode.
        return Float.compare(this.sp, other.sp) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.sp) + ((this.end + (this.start * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NoteSizeRange(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", sp=");
        return androidx.recyclerview.widget.o0000O0_2.OooOO0O(sb, this.sp, ')');
    }
}
