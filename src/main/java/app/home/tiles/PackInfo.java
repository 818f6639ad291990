/*
 * Value object for a pack whose title and subtitle are already strings, with equality and hashing
 * over all four fields.
 */
package app.home.tiles;

import app.dispatch.HashUtils;

import java.util.ArrayList;

public final class PackInfo {
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final ArrayList tools;

    public PackInfo(String title, String subtitle, int iconRes, ArrayList tools) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.tools = tools;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PackInfo) {
                PackInfo other = (PackInfo) o;
                // Title, subtitle and tools must be non-null here and in hashCode, or a
                // NullPointerException is thrown. Tools compare by List equality, element by
                // element in order.
                if (this.title.equals(other.title) && this.subtitle.equals(other.subtitle)
                        && this.iconRes == other.iconRes && this.tools.equals(other.tools)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal instances hash alike, because every field that equals compares also feeds the
        // hash.
        int i = (HashUtils.mixHash(this.title.hashCode() * 31, 31, this.subtitle) + this.iconRes) * 31;
        return this.tools.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Pack(title=" + this.title + ", subtitle=" + this.subtitle + ", iconRes=" + this.iconRes + ", tools="
                + this.tools + ")";
    }

}
