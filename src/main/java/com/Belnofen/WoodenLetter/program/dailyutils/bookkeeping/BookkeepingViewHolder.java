/*
 * RecyclerView row holder that keeps the CategoryAdapter given at construction next to the row
 * view, so code holding the row can reach that adapter.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BookkeepingViewHolder extends RecyclerView.ViewHolder {

    public final CategoryAdapter adapter;

    public BookkeepingViewHolder(CategoryAdapter adapter, View parent) {
        super(parent);
        this.adapter = adapter;
    }
}
