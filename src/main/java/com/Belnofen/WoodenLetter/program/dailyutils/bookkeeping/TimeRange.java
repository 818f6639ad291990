/*
 * Pairs two long bounds as an immutable value whose equality, hashing and text form all use both
 * bounds; nothing checks that the start comes before the end.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

/**
 * 时间范围,起始闭区间、结束开区间:
 * `[startInclusive, endExclusive)`。
 */
public final class TimeRange {

    public final long startInclusive;
    public final long endExclusive;

    public TimeRange(long startInclusive, long endExclusive) {
        this.startInclusive = startInclusive;
        this.endExclusive = endExclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeRange)) {
            return false;
        }
        TimeRange other = (TimeRange) obj;
        if (startInclusive != other.startInclusive) {
            return false;
        }
        return endExclusive == other.endExclusive;
    }

    @Override
    public final int hashCode() {
        long start = startInclusive;
        long end = endExclusive;
        // Each bound is folded to an int by XOR of its high and low 32 bits, then the two are
        // combined with 31; for example, start 5 and end 10 give 5*31+10 = 165.
        return (int) (start ^ start >>> 32) * 31 + (int) (end >>> 32 ^ end);
    }

    @Override
    public final String toString() {
        return androidx.recyclerview.widget.o0000O0_2.OooOO0o(new StringBuilder("TimeRange(startInclusive=")
                .append(startInclusive).append(", endExclusive="), endExclusive, ')');
    }
}
