package app.home.tiles;

import app.dispatch.HashUtils;

/**
 * Resolved pack entry holding strings and resource ids. equals and hashCode dereference name and
 * intro, so a null in either makes them throw NullPointerException.
 */
public final class PackTool {
    public final String name;
    public final String intro;
    public final int iconRes;
    public final int nameRes;

    public PackTool(int iconRes, int nameRes, String name, String intro) {
        this.name = name;
        this.intro = intro;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    @Override
    public final boolean equals(Object o) {
        // The identity check short-circuits, and instanceof also rejects null. The class is final,
        // so equality stays symmetric.
        if (this != o) {
            if (o instanceof PackTool) {
                PackTool other = (PackTool) o;
                if (name.equals(other.name) && intro.equals(other.intro) && iconRes == other.iconRes
                        && nameRes == other.nameRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same four fields that equals compares, in the same order.
        return (HashUtils.mixHash(name.hashCode() * 31, 31, intro) + iconRes) * 31 + nameRes;
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndClose(new StringBuilder("PackTool(name=").append(name).append(", intro=").append(intro)
                .append(", iconRes=").append(iconRes).append(", nameRes="), nameRes, ')');
    }
}
