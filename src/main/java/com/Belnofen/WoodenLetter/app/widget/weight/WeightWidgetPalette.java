/*
 * Immutable holder of five int values for the weight widget, with field-by-field equality, a hash
 * built with multiplier 31, and a toString that lists the fields in declaration order.
 */
package com.Belnofen.WoodenLetter.app.widget.weight;

import app.dispatch.HashUtils;

public final class WeightWidgetPalette {
    public final int band;
    public final int bandText;
    public final int line;
    public final int axis;
    public final int card;

    /**
     * Arguments map by position to band, bandText, line, axis and card. All are int, so a swapped
     * pair still compiles.
     */
    public WeightWidgetPalette(int i, int i2, int i3, int i4, int i5) {
        this.band = i;
        this.bandText = i2;
        this.line = i3;
        this.axis = i4;
        this.card = i5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightWidgetPalette)) {
            return false;
        }
        WeightWidgetPalette weightWidgetPalette = (WeightWidgetPalette) obj;
        return this.band == weightWidgetPalette.band && this.bandText == weightWidgetPalette.bandText && this.line == weightWidgetPalette.line && this.axis == weightWidgetPalette.axis && this.card == weightWidgetPalette.card;
    }

    @Override
    public final int hashCode() {
        // With all five fields set to 1 the running total is 32, then 993, then 30784, then
        // 954305. Larger values overflow and wrap, which does no harm to hashing.
        return (((((((this.band * 31) + this.bandText) * 31) + this.line) * 31) + this.axis) * 31) + this.card;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WeightWidgetPalette(band=");
        sb.append(this.band);
        sb.append(", bandText=");
        sb.append(this.bandText);
        sb.append(", line=");
        sb.append(this.line);
        sb.append(", axis=");
        sb.append(this.axis);
        sb.append(", card=");
        return HashUtils.appendAndClose(sb, this.card, ')');
    }
}
