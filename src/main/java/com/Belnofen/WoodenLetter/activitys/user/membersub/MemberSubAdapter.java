/*
 * Binds one MemberSubItem per row: convert casts the holder and item, then bindDetails runs the
 * base binding and passes the item's level and iconRes to two view ids.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;

import androidx.lifecycle.livedata.o0O0Ooo0;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.HolderHelper;

public final class MemberSubAdapter extends BaseItemAdapter {

    MemberSubAdapter() {
        super(0x7f0c011b); // item layout
    }

    /**
     * Returns the item's level field; a non-MemberSubItem argument throws ClassCastException.
     */
    public static int countOf(Object item) {
        return ((MemberSubItem) item).level;
    }

    /**
     * Returns iconRes, not a position.
     */
    public static int getIndex(Object item) {
        return ((MemberSubItem) item).iconRes;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object object) {
        ItemViewHolder holder = (ItemViewHolder) baseViewHolder;
        MemberSubItem item = (MemberSubItem) object;
        bindDetails(holder, item);
    }

    protected void bindDetails(ItemViewHolder holder, MemberSubItem item) {
        // Base binding runs first, before the level and icon views are set.
        super.bindItem(holder, item);
        int level = countOf(item);
        int iconRes = getIndex(item);
        HolderHelper.bindHolder(holder, 0x7f09050d, level);
        o0O0Ooo0.oO000000(holder, 0x7f09029f, iconRes);
    }
}
