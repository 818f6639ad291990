package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import androidx.recyclerview.widget.o00OO00O_2;

public final class ProtractorViewHolder extends o00OO00O_2 {
    public final ProtractorHistoryCard model;

    /**
     * The same card goes to the superclass and is kept as model.
     */
    public ProtractorViewHolder(ProtractorHistoryCard card) {
        super(card);
        model = card;
    }
}
