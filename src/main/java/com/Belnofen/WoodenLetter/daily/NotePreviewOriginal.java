/*
 * Value naming a preview image asset path with its pixel width and height. Equality and hash cover
 * all three, so records for the same path with different sizes differ.
 */
package com.Belnofen.WoodenLetter.daily;

import helpers.ToStringHelper;

public final class NotePreviewOriginal {
    public final String assetPath;
    public final int width;
    public final int height;

    public NotePreviewOriginal(String str, int i, int i2) {
        this.assetPath = str;
        this.width = i;
        this.height = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotePreviewOriginal)) {
            return false;
        }
        NotePreviewOriginal notePreviewOriginal = (NotePreviewOriginal) obj;
        // The path is dereferenced directly, so a null path throws here and in hashCode instead of
        // comparing equal.
        if (!this.assetPath.equals(notePreviewOriginal.assetPath)) {
            return false;
        }
        if (this.width != notePreviewOriginal.width) {
            return false;
        }
        return this.height == notePreviewOriginal.height;
    }

    public final int hashCode() {
        // For a path hash h, width 2 and height 3, the hash is (31h + 2) * 31 + 3.
        return (this.assetPath.hashCode() * 31 + this.width) * 31 + this.height;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NotePreviewOriginal(assetPath=");
        builder.append(this.assetPath);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        return ToStringHelper.appendAndClose(builder, this.height, ')');
    }
}
