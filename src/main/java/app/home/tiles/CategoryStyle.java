/*
 * Immutable value that pairs a subtitle string with an icon resource id, and takes its equality,
 * hash and text form from both fields.
 */
package app.home.tiles;

import app.dispatch.HashUtils;

public final class CategoryStyle {
    public final String subtitle;
    public final int iconRes;

    public CategoryStyle(String subtitle, int iconRes) {
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CategoryStyle) {
                CategoryStyle other = (CategoryStyle) o;
                if (subtitle.equals(other.subtitle) && iconRes == other.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subtitle must be non-null here and in equals. For example, subtitle "A" (hash 65) with
        // iconRes 2 gives 65*31+2 = 2017.
        return subtitle.hashCode() * 31 + iconRes;
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndClose(new StringBuilder("CategoryStyle(subtitle=").append(subtitle).append(", iconRes="),
                iconRes, ')');
    }
}
