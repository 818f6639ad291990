package app.home.tiles;

import app.dispatch.HashUtils;

/**
 * Data definition for a tool within a pack.
 */
public final class PackTool {
    /** String resource id of the tool's display name. */
    public final int nameRes;

    /** String resource id of a short introductory blurb. */
    public final int introRes;

    public PackTool(int nameRes, int introRes) {
        this.nameRes = nameRes;
        this.introRes = introRes;
    }

    /**
     * Two instances are equal exactly when both resource ids match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PackTool) {
                PackTool other = (PackTool) o;
                if (this.nameRes == other.nameRes && this.introRes == other.introRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, nameRes 2 and introRes 3 give 2*31+3 = 65. Int overflow simply wraps.
        return this.nameRes * 31 + this.introRes;
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndClose(new StringBuilder("PackTool(nameRes=").append(this.nameRes).append(", introRes="),
                this.introRes, ')');
    }

}
