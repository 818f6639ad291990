/*
 * The row layout is kept in a field typed as LinearLayout, so adapters can use it without casting
 * itemView.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.widget.LinearLayout;

/**
 * 以 LinearLayout 为 itemView 的 ViewHolder。
 */
public final class LayoutHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final LinearLayout layout;

    public LayoutHolder(LinearLayout layout) {
        super(layout);
        this.layout = layout;
    }

}
