/*
 * Row holder with a single TextView field, label, which the constructor does not set, so it stays
 * null until assigned.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpressTextViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public ExpressTextViewHolder(final View view) {
        super(view);
    }
}
