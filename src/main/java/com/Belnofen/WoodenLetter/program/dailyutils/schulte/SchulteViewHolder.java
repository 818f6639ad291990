/*
 * Minimal RecyclerView holder that keeps no fields beyond the inherited itemView.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SchulteViewHolder extends RecyclerView.ViewHolder {

    public SchulteViewHolder(View itemView) {
        super(itemView);
    }
}
