/*
 * Holds where a note preview's text is drawn: the x position, the first baseline, the step between
 * lines, the date baseline, the text width and the visible horizontal range. Two specs are equal
 * only when all seven floats match under Float.compare, and the hash and string forms cover the
 * same seven values.
 */
package com.Belnofen.WoodenLetter.daily;

public final class NotePreviewSpec {
    public final float previewX;
    public final float firstBaseline;
    public final float lineStep;
    public final float dateBaseline;
    public final float textWidth;
    public final float visibleLeft;
    public final float visibleRight;

    public NotePreviewSpec(float f, float f2, float f3, float f4, float f5) {
        // When the visible range is left out, it defaults to 0 on the left and 900 on the right.
        this(f, f2, f3, f4, f5, 0.0f, 900.0f);
    }

    public NotePreviewSpec(float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        this.previewX = f;
        this.firstBaseline = f2;
        this.lineStep = f3;
        this.dateBaseline = f4;
        this.textWidth = f5;
        this.visibleLeft = f6;
        this.visibleRight = f7;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotePreviewSpec)) {
            return false;
        }
        NotePreviewSpec notePreviewSpec = (NotePreviewSpec) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in line with
        // the bit-based hash, so equal specs hash alike.
        if (Float.compare(this.previewX, notePreviewSpec.previewX) != 0) {
            return false;
        }
        if (Float.compare(this.firstBaseline, notePreviewSpec.firstBaseline) != 0) {
            return false;
        }
        if (Float.compare(this.lineStep, notePreviewSpec.lineStep) != 0) {
            return false;
        }
        if (Float.compare(this.dateBaseline, notePreviewSpec.dateBaseline) != 0) {
            return false;
        }
        if (Float.compare(this.textWidth, notePreviewSpec.textWidth) != 0) {
            return false;
        }
        if (Float.compare(this.visibleLeft, notePreviewSpec.visibleLeft) != 0) {
            return false;
        }
        return Float.compare(this.visibleRight, notePreviewSpec.visibleRight) == 0;
    }

    public final int hashCode() {
        // visibleRight is added last, after the other six fields are folded in starting from
        // previewX.
        return Float.floatToIntBits(this.visibleRight) + androidx.recyclerview.widget.o0000O0_2.OooO00o(androidx.recyclerview.widget.o0000O0_2.OooO00o(androidx.recyclerview.widget.o0000O0_2.OooO00o(androidx.recyclerview.widget.o0000O0_2.OooO00o(androidx.recyclerview.widget.o0000O0_2.OooO00o(Float.floatToIntBits(this.previewX) * 31, this.firstBaseline, 31), this.lineStep, 31), this.dateBaseline, 31), this.textWidth, 31), this.visibleLeft, 31);
    }

    public final String toString() {
        // The string labels previewX as x.
        StringBuilder builder = new StringBuilder("NotePreviewSpec(x=");
        builder.append(this.previewX);
        builder.append(", firstBaseline=");
        builder.append(this.firstBaseline);
        builder.append(", lineStep=");
        builder.append(this.lineStep);
        builder.append(", dateBaseline=");
        builder.append(this.dateBaseline);
        builder.append(", textWidth=");
        builder.append(this.textWidth);
        builder.append(", visibleLeft=");
        builder.append(this.visibleLeft);
        builder.append(", visibleRight=");
        return androidx.recyclerview.widget.o0000O0_2.OooOO0O(builder, this.visibleRight, ')');
    }
}
