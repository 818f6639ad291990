/*
 * Immutable set of eight int values for a note page: background, accent, text, secondary, divider,
 * selected, onAccent and disabled. Two palettes are equal only when all eight values match. The
 * hash runs over all eight with multiplier 31, and toString lists each name and value in
 * declaration order.
 */
package com.Belnofen.WoodenLetter.daily;

import app.dispatch.HashUtils;

public final class NotePagePalette {
    public final int background;
    public final int accent;
    public final int text;
    public final int secondary;
    public final int divider;
    public final int selected;
    public final int onAccent;
    public final int disabled;

    /**
     * All eight arguments are ints taken by position in field order, so swapping two of them still
     * compiles and gives a different palette.
     */
    public NotePagePalette(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.background = i;
        this.accent = i2;
        this.text = i3;
        this.secondary = i4;
        this.divider = i5;
        this.selected = i6;
        this.onAccent = i7;
        this.disabled = i8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotePagePalette)) {
            return false;
        }
        NotePagePalette notePagePalette = (NotePagePalette) obj;
        return this.background == notePagePalette.background && this.accent == notePagePalette.accent && this.text == notePagePalette.text && this.secondary == notePagePalette.secondary && this.divider == notePagePalette.divider && this.selected == notePagePalette.selected && this.onAccent == notePagePalette.onAccent && this.disabled == notePagePalette.disabled;
    }

    @Override
    public final int hashCode() {
        // Each field in turn multiplies the running total by 31 before being added. With every
        // field set to 1 the hash is (31 to the eighth power minus 1) / 30, which overflows int
        // and wraps.
        return (((((((((((((this.background * 31) + this.accent) * 31) + this.text) * 31) + this.secondary) * 31) + this.divider) * 31) + this.selected) * 31) + this.onAccent) * 31) + this.disabled;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotePagePalette(background=");
        sb.append(this.background);
        sb.append(", accent=");
        sb.append(this.accent);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", secondary=");
        sb.append(this.secondary);
        sb.append(", divider=");
        sb.append(this.divider);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", onAccent=");
        sb.append(this.onAccent);
        sb.append(", disabled=");
        return HashUtils.appendAndClose(sb, this.disabled, ')');
    }
}
