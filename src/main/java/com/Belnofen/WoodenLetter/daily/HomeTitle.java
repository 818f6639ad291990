/*
 * Immutable value of an icon resource id and an icon-to-text gap in dp, compared field by field.
 */
package com.Belnofen.WoodenLetter.daily;


public final class HomeTitle {
    public final int icon;
    public final int iconTextGapDp;

    /**
     * Gap defaults to 10, so HomeTitle(5) equals HomeTitle(5, 10).
     */
    public HomeTitle(int i) {
        this(i, 10);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof HomeTitle) {
            HomeTitle other = (HomeTitle) o;
            return this.icon == other.icon && this.iconTextGapDp == other.iconTextGapDp;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Icon 2 with gap 10 hashes to 2 × 28629151 + 10 = 57258312; larger icons wrap on int
        // overflow.
        return (this.icon * 28629151) + this.iconTextGapDp;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeTitle(icon=");
        sb.append(this.icon);
        // The four margins are printed as fixed zeros; the class stores no margin fields.
        sb.append(", marginLeftDp=0, marginTopDp=0, marginRightDp=0, marginBottomDp=0, iconTextGapDp=");
        return sb.append(this.iconTextGapDp).append(')').toString();
    }

    public HomeTitle(int icon, int iconTextGapDp) {
        this.icon = icon;
        this.iconTextGapDp = iconTextGapDp;
    }
}
