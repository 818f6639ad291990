/*
 * An immutable value holding a drawable id with a width and a height. Two instances are equal only
 * when all three ints match.
 */
package com.Belnofen.WoodenLetter.daily;

import app.dispatch.HashUtils;

public final class NoteSkinAsset {
    public final int drawable;
    public final int width;
    public final int height;

    public NoteSkinAsset(int drawable, int width, int height) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        // A reference to itself returns true at once. Otherwise the object must be a NoteSkinAsset
        // whose drawable, width and height all match.
        if (this != obj) {
            if (obj instanceof NoteSkinAsset) {
                NoteSkinAsset noteSkinAsset = (NoteSkinAsset) obj;
                if (this.drawable == noteSkinAsset.drawable && this.width == noteSkinAsset.width && this.height == noteSkinAsset.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the three fields in base 31. For example, (1, 2, 3) gives (1·31+2)·31+3 = 1026.
        return (((this.drawable * 31) + this.width) * 31) + this.height;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NoteSkinAsset(drawable=");
        sb.append(this.drawable);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        return HashUtils.finishToString(sb, this.height, ')');
    }
}
