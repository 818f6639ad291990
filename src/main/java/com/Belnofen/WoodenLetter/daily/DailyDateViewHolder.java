/*
 * Recycler view holder for one date cell; it roots itself at the binding's root view and keeps the
 * binding so the cell's views can be filled later.
 */
package com.Belnofen.WoodenLetter.daily;

import com.Belnofen.WoodenLetter.databinding.ItemDailyDateBinding;

public final class DailyDateViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemDailyDateBinding binding;

    public DailyDateViewHolder(ItemDailyDateBinding itemDailyDateBinding) {
        super(itemDailyDateBinding.getRoot());
        this.binding = itemDailyDateBinding;
    }
}
