/*
 * Describes a paper background image: its size, a top band ending at topEnd, a bottom band
 * starting at bottomStart, a tile repeated between them, text insets, the first baseline and the
 * tail space. The constructor picks the repeat mode and the band flag from a bit mask.
 * matchesLayout checks that these measures agree with a given width, height and asset version.
 * equals, hashCode and toString cover every field, including the two fixed versions.
 */
package com.Belnofen.WoodenLetter.daily;

import java.util.Iterator;
import java.util.List;

public final class NotePaperExtension {
    /**
     * Both versions are fixed at 1, so matchesLayout accepts only an asset version argument of 1.
     */
    public final int layoutVersion = 1;
    public final int assetVersion = 1;
    public final int width;
    public final int height;
    public final int topEnd;
    public final int bottomStart;
    public final int tileStart;
    public final int tilePeriod;
    public final float leftInset;
    public final float rightInset;
    public final float firstBaseline;
    public final float tailSpace;
    /**
     * Always equal to height, since both are set from the same constructor argument.
     */
    public final int minHeight;
    public final RepeatMode texture;
    public final boolean transitionBands;

    public NotePaperExtension(int i, int i2, int i3, int i4, int i5, int i6, float f, float f2,
            float f3, float f4, boolean z, int i7) {
        // Bit 8192 of the mask switches the mode from REPEAT_VERIFIED_TILE to REPEAT_VERIFIED. Bit
        // 16384 forces transitionBands to false whatever z is. For example, mask 24576 does both.
        RepeatMode repeatMode = RepeatMode.REPEAT_VERIFIED_TILE;
        boolean z2 = false;
        repeatMode = (i7 & 8192) != 0 ? RepeatMode.REPEAT_VERIFIED : repeatMode;
        boolean bands = (i7 & 16384) != 0 ? z2 : z;
        this.width = i;
        this.height = i2;
        this.topEnd = i3;
        this.bottomStart = i4;
        this.tileStart = i5;
        this.tilePeriod = i6;
        this.leftInset = f;
        this.rightInset = f2;
        this.firstBaseline = f3;
        this.tailSpace = f4;
        this.minHeight = i2;
        this.texture = repeatMode;
        this.transitionBands = bands;
    }

    public final boolean matchesLayout(int i, int i2, int i3) {
        // Transition bands are allowed only with REPEAT_VERIFIED_TILE; with any other mode the
        // layout is rejected.
        if (this.transitionBands && this.texture != RepeatMode.REPEAT_VERIFIED_TILE) {
            return false;
        }
        // The check requires width and height to match the arguments and be positive, and 1 <=
        // topEnd < bottomStart < height. The period must be positive, with tiles starting at or
        // after topEnd and fitting whole up to bottomStart; MIRROR_PAPER_STRIP must have exactly
        // one tile. The long casts keep tileStart + tilePeriod from overflowing. For example,
        // topEnd 40, bottomStart 400, tileStart 100 and period 60 pass, since 160 <= 400 and 300 %
        // 60 == 0, but they fail under MIRROR_PAPER_STRIP, which needs 160 == 400.
        if (this.layoutVersion != 1 || this.assetVersion <= 0 || this.assetVersion != i3 || this.width != i || this.height != i2 || i <= 0 || i2 <= 0
                || 1 > this.topEnd || this.topEnd >= this.bottomStart || this.bottomStart >= i2
                || !((this.texture != RepeatMode.MIRROR_PAPER_STRIP
                        || this.tileStart + ((long) this.tilePeriod) == this.bottomStart)
                        && this.tilePeriod > 0 && this.tileStart >= this.topEnd
                        && this.tileStart + ((long) this.tilePeriod) <= this.bottomStart
                        && (this.bottomStart - this.tileStart) % this.tilePeriod == 0
                        && this.minHeight >= i2)) {
            return false;
        }
        // every inset and baseline must be finite and non-negative
        List list = kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(this.leftInset), Float.valueOf(this.rightInset),
                Float.valueOf(this.firstBaseline), Float.valueOf(this.tailSpace)});
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                float value = ((Number) iterator.next()).floatValue();
                // NaN fails both comparisons, and infinity exceeds Float.MAX_VALUE, so either
                // value rejects the layout.
                if (!(Math.abs(value) <= Float.MAX_VALUE) || !(value >= 0.0f)) {
                    return false;
                }
            }
        }
        // The insets must leave some width, for example 100 + 80 < 1000. The first baseline must
        // lie strictly between topEnd and bottomStart, and the tail space must be positive, not
        // merely non-negative.
        if (this.leftInset + this.rightInset >= i
                || this.firstBaseline <= this.topEnd
                || this.firstBaseline >= this.bottomStart || this.tailSpace <= 0.0f) {
            return false;
        }
        return true;
    }

    /**
     * The floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotePaperExtension)) {
            return false;
        }
        NotePaperExtension notePaperExtension = (NotePaperExtension) obj;
        if (this.layoutVersion != notePaperExtension.layoutVersion) {
            return false;
        }
        if (this.assetVersion != notePaperExtension.assetVersion) {
            return false;
        }
        if (this.width != notePaperExtension.width) {
            return false;
        }
        if (this.height != notePaperExtension.height) {
            return false;
        }
        if (this.topEnd != notePaperExtension.topEnd) {
            return false;
        }
        if (this.bottomStart != notePaperExtension.bottomStart) {
            return false;
        }
        if (this.tileStart != notePaperExtension.tileStart) {
            return false;
        }
        if (this.tilePeriod != notePaperExtension.tilePeriod) {
            return false;
        }
        if (Float.compare(this.leftInset, notePaperExtension.leftInset) != 0) {
            return false;
        }
        if (Float.compare(this.rightInset, notePaperExtension.rightInset) != 0) {
            return false;
        }
        if (Float.compare(this.firstBaseline, notePaperExtension.firstBaseline) != 0) {
            return false;
        }
        if (Float.compare(this.tailSpace, notePaperExtension.tailSpace) != 0) {
            return false;
        }
        if (this.minHeight != notePaperExtension.minHeight) {
            return false;
        }
        if (this.texture != notePaperExtension.texture) {
            return false;
        }
        return this.transitionBands == notePaperExtension.transitionBands;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with a multiplier of 31, and the boolean ends the
        // hash with the usual 1231 or 1237.
        return ((this.texture.hashCode() + ((androidx.recyclerview.widget.o0000O0_2.OooO00o(androidx.recyclerview.widget.o0000O0_2.OooO00o(androidx.recyclerview.widget.o0000O0_2.OooO00o(androidx.recyclerview.widget.o0000O0_2.OooO00o((((((((this.layoutVersion * 31 + this.assetVersion) * 31 + this.width) * 31 + this.height) * 31 + this.topEnd) * 31 + this.bottomStart) * 31 + this.tileStart) * 31 + this.tilePeriod) * 31, this.leftInset, 31), this.rightInset, 31), this.firstBaseline, 31), this.tailSpace, 31) + this.minHeight) * 31))
                * 31) + (this.transitionBands ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NotePaperExtension(layoutVersion=");
        builder.append(this.layoutVersion);
        builder.append(", assetVersion=");
        builder.append(this.assetVersion);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", topEnd=");
        builder.append(this.topEnd);
        builder.append(", bottomStart=");
        builder.append(this.bottomStart);
        builder.append(", tileStart=");
        builder.append(this.tileStart);
        builder.append(", tilePeriod=");
        builder.append(this.tilePeriod);
        builder.append(", leftInset=");
        builder.append(this.leftInset);
        builder.append(", rightInset=");
        builder.append(this.rightInset);
        builder.append(", firstBaseline=");
        builder.append(this.firstBaseline);
        builder.append(", tailSpace=");
        builder.append(this.tailSpace);
        builder.append(", minHeight=");
        builder.append(this.minHeight);
        builder.append(", texture=");
        builder.append(this.texture);
        builder.append(", transitionBands=");
        return androidx.recyclerview.widget.o0000O0_2.OooOOOO(builder, this.transitionBands, ')');
    }
}
