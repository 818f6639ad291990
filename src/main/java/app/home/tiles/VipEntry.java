/*
 * Immutable value object for a VIP entry, compared and hashed over all five fields.
 */
package app.home.tiles;

import androidx.recyclerview.widget.o0000O0_2;

/**
 * Value object describing a single VIP entry.
 */
public final class VipEntry {
    /** String resource id for the VIP entry display name. */
    public final int nameRes;

    /** Illustration associated with this entry. */
    public final int illustration;

    /** Color of the panel. */
    public final int panelColor;

    /** String resource id for the subtitle. */
    public final int subtitleRes;

    /** Identifier for the entry. */
    public final String id;

    /**
     * The constructor takes id third and panelColor fourth, which differs from the field
     * declaration order, so callers must pass arguments in this parameter order.
     */
    public VipEntry(int nameRes, int illustration, String id, int panelColor, int subtitleRes) {
        this.nameRes = nameRes;
        this.illustration = illustration;
        this.panelColor = panelColor;
        this.subtitleRes = subtitleRes;
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VipEntry) {
                VipEntry other = (VipEntry) o;
                // id must be non-null here and in hashCode, because both call methods on it.
                if (this.nameRes == other.nameRes && this.illustration == other.illustration
                        && this.panelColor == other.panelColor && this.subtitleRes == other.subtitleRes
                        && this.id.equals(other.id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each int is folded in with multiplier 31 before the id hash is added. For example,
        // nameRes 1 with the other ints 0 gives 31^4 = 923521 plus id.hashCode(), and any int
        // overflow wraps.
        int i = (((this.nameRes * 31 + this.illustration) * 31 + this.panelColor) * 31 + this.subtitleRes) * 31;
        return this.id.hashCode() + i;
    }

    @Override
    public final String toString() {
        return o0000O0_2.OooOOO0(new StringBuilder("VipEntry(nameRes=").append(this.nameRes).append(", illustration=")
                .append(this.illustration).append(", panelColor=").append(this.panelColor).append(", subtitleRes=")
                .append(this.subtitleRes).append(", id="), this.id, ')');
    }

}
