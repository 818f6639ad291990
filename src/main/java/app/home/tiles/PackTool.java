package app.home.tiles;

import app.dispatch.HashUtils;

/**
 * A tool within a pack: as defined (nameRes and introRes), or as resolved for display (name,
 * intro and iconRes besides nameRes).
 */
public final class PackTool {
    /** String resource id of the tool's display name. */
    public final int nameRes;

    /** String resource id of a short introductory blurb; 0 once resolved. */
    public final int introRes;

    public final String name;
    public final String intro;
    public final int iconRes;

    public PackTool(int nameRes, int introRes) {
        this.nameRes = nameRes;
        this.introRes = introRes;
        this.name = null;
        this.intro = null;
        this.iconRes = 0;
    }

    public PackTool(int iconRes, int nameRes, String name, String intro) {
        this.name = name;
        this.intro = intro;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.introRes = 0;
    }

    /**
     * Two instances are equal exactly when all their fields match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PackTool) {
                PackTool other = (PackTool) o;
                if (this.nameRes == other.nameRes && this.introRes == other.introRes
                        && java.util.Objects.equals(name, other.name) && java.util.Objects.equals(intro, other.intro)
                        && iconRes == other.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For a defined tool (no name, intro or icon), nameRes 2 and introRes 3 give 2*31+3 = 65.
        // Int overflow simply wraps.
        int hash = this.nameRes * 31 + this.introRes;
        return name == null ? hash : ((hash * 31 + name.hashCode()) * 31 + java.util.Objects.hashCode(intro)) * 31 + iconRes;
    }

    @Override
    public final String toString() {
        if (name != null) {
            return HashUtils.appendAndClose(new StringBuilder("PackTool(name=").append(name).append(", intro=").append(intro)
                    .append(", iconRes=").append(iconRes).append(", nameRes="), nameRes, ')');
        }
        return HashUtils.appendAndClose(new StringBuilder("PackTool(nameRes=").append(this.nameRes).append(", introRes="),
                this.introRes, ')');
    }

}
