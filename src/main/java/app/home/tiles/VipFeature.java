/*
 * Immutable value for a members-only feature: a title string plus four resource or value ints
 * (subtitleRes, illustration, panelColor and nameRes), all five used in equality, hashing and the
 * printed form.
 */
package app.home.tiles;

import app.dispatch.HashUtils;

public final class VipFeature {
    public final String title;
    public final int subtitleRes;
    public final int illustration;
    public final int panelColor;
    public final int nameRes;

    public VipFeature(String title, int subtitleRes, int illustration, int panelColor, int nameRes) {
        this.title = title;
        this.subtitleRes = subtitleRes;
        this.illustration = illustration;
        this.panelColor = panelColor;
        this.nameRes = nameRes;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits first. Otherwise the other object must be a VipFeature that
        // matches on every field, with title compared by content, so title must be non-null.
        if (this != o) {
            if (o instanceof VipFeature) {
                VipFeature other = (VipFeature) o;
                if (title.equals(other.title) && subtitleRes == other.subtitleRes && illustration == other.illustration
                        && panelColor == other.panelColor && nameRes == other.nameRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields left to right with multiplier 31, so changing the field order
        // changes the hash; int overflow simply wraps.
        return (((title.hashCode() * 31 + subtitleRes) * 31 + illustration) * 31 + panelColor) * 31 + nameRes;
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndClose(new StringBuilder("VipFeature(title=").append(title).append(", subtitleRes=")
                .append(subtitleRes).append(", illustration=").append(illustration).append(", panelColor=").append(panelColor)
                .append(", nameRes="), nameRes, ')');
    }
}
