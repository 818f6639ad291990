/*
 * Groups the five colour values that chart drawing uses into one value object with field-by-field
 * equality.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

/** 图表配色。 */
public final class BookkeepingWidgetPalette {
    public final int bar;
    public final int barToday;
    public final int barLarge;
    public final int baseline;
    public final int muted;

    public BookkeepingWidgetPalette(int bar, int barToday, int barLarge, int baseline, int muted) {
        this.bar = bar;
        this.barToday = barToday;
        this.barLarge = barLarge;
        this.baseline = baseline;
        this.muted = muted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BookkeepingWidgetPalette)) return false;
        BookkeepingWidgetPalette that = (BookkeepingWidgetPalette) other;
        if (this.bar != that.bar) return false;
        if (this.barToday != that.barToday) return false;
        if (this.barLarge != that.barLarge) return false;
        if (this.baseline != that.baseline) return false;
        return this.muted == that.muted;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and lets int overflow wrap; for
        // example, bar 1 with the rest 0 gives 31^4 = 923521, so moving a value to another field
        // changes the hash.
        return (((bar * 31 + barToday) * 31 + barLarge) * 31 + baseline) * 31 + muted;
    }

    @Override
    public final String toString() {
        return "BookkeepingWidgetPalette(bar=" + bar + ", barToday=" + barToday + ", barLarge=" + barLarge + ", baseline=" + baseline + ", muted=" + muted + ')';
    }
}
