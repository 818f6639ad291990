/*
 * Holds one favorite's identifiers, its group and its position, all fixed at construction, plus a
 * title that may be set afterwards.
 */
package com.Belnofen.WoodenLetter.app.favorites;

/**
 * 收藏条目数据类。
 */
public final class FavoriteEntry {

    public final int favoriteId;
    public final int groupId;
    public final int position;

    public String title;

    public FavoriteEntry(int favoriteId, int groupId, int position) {
        this.favoriteId = favoriteId;
        this.groupId = groupId;
        this.position = position;
    }

}
