/*
 * RecyclerView holder whose item view is a ProtractorHistoryCard. The card is kept in model with
 * its concrete type, so binding needs no cast.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import androidx.recyclerview.widget.RecyclerView;

public final class ProtractorViewHolder extends RecyclerView.ViewHolder {
    public final ProtractorHistoryCard model;

    public ProtractorViewHolder(ProtractorHistoryCard card) {
        super(card);
        model = card;
    }
}
