/*
 * Value pairing a tool id with an icon id. Two items are equal when both ints match, and the hash
 * combines them as toolId * 31 + icon.
 */
package com.Belnofen.WoodenLetter.daily;

import helpers.ToStringHelper;

public final class HomeHelperItem {
    public final int toolId;
    public final int icon;

    public HomeHelperItem(int i, int i2) {
        this.toolId = i;
        this.icon = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeHelperItem)) {
            return false;
        }
        HomeHelperItem homeHelperItem = (HomeHelperItem) obj;
        if (this.toolId != homeHelperItem.toolId) {
            return false;
        }
        return this.icon == homeHelperItem.icon;
    }

    public final int hashCode() {
        // For example, toolId 2 and icon 5 hash to 67. Different pairs such as (0, 31) and (1, 0)
        // share a hash, and equals still tells them apart.
        return (this.toolId * 31) + this.icon;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeHelperItem(toolId=");
        builder.append(this.toolId);
        builder.append(", icon=");
        return ToStringHelper.appendAndClose(builder, this.icon, ')');
    }
}
