/*
 * Immutable value object holding three floats, with field-by-field equals, a hashCode built from
 * all three fields, and a readable toString. The third constructor argument, named sourceTop, is
 * stored as referenceHeight.
 */
package com.Belnofen.WoodenLetter.daily;

public final class NotePreviewTransform {
    public final float scale;
    public final float sourceLeft;
    public final float referenceHeight;

    public NotePreviewTransform(float scale, float sourceLeft, float sourceTop) {
        this.scale = scale;
        this.sourceLeft = sourceLeft;
        this.referenceHeight = sourceTop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotePreviewTransform)) {
            return false;
        }
        NotePreviewTransform notePreviewTransform = (NotePreviewTransform) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equality consistent with hashCode's use of floatToIntBits.
        return Float.compare(scale, notePreviewTransform.scale) == 0 && Float.compare(sourceLeft, notePreviewTransform.sourceLeft) == 0 && Float.compare(referenceHeight, notePreviewTransform.referenceHeight) == 0;
    }

    @Override
    public final int hashCode() {
        // scale's bits times 31, sourceLeft and 31 are passed to the helper, and referenceHeight's
        // bits are added to its result.
        return Float.floatToIntBits(referenceHeight) + androidx.recyclerview.widget.o0000O0_2.OooO00o(Float.floatToIntBits(scale) * 31, sourceLeft, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotePreviewTransform(scale=");
        sb.append(scale);
        sb.append(", sourceLeft=");
        sb.append(sourceLeft);
        sb.append(", referenceHeight=");
        // The last field and the closing ')' go to a helper that finishes the string.
        return androidx.recyclerview.widget.o0000O0_2.OooOO0O(sb, referenceHeight, ')');
    }
}
