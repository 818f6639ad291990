/*
 * Keeps direct references to every view of one bookkeeping list row, so an adapter can bind a
 * record by setting these fields instead of searching the row each time.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class BookkeepingItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Same object as the holder's itemView, kept typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout layout;
    public final MaterialCheckBox checkBox;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView balanceView;
    public final TextView categoryView;
    public final ImageView iconView;
    public final View extraView;

    public BookkeepingItemViewHolder(LinearLayout layout,
                                     MaterialCheckBox checkBox,
                                     TextView titleView,
                                     TextView subtitleView,
                                     TextView amountView,
                                     TextView dateView,
                                     TextView balanceView,
                                     TextView categoryView,
                                     ImageView iconView,
                                     View extraView) {
        // The root layout becomes the item view that RecyclerView recycles as a whole. The other
        // views arrive already resolved and are stored as given; nothing here checks that they
        // belong to this layout.
        super(layout);
        this.layout = layout;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.balanceView = balanceView;
        this.categoryView = categoryView;
        this.iconView = iconView;
        this.extraView = extraView;
    }
}
