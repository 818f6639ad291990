package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.view.View;

import androidx.recyclerview.widget.o00OO00O_2;

/**
 * Holds only the item view; no fields are bound here.
 */
public final class SchulteViewHolder extends o00OO00O_2 {

    public SchulteViewHolder(View itemView) {
        super(itemView);
    }
}
