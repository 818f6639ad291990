/*
 * Caches the four text views of one license row, looked up once by id so that each bind only sets
 * text, and keeps the adapter that created the holder. The row's open icon gets a ClickDispatcher
 * built from 4 and this holder.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher;

public final class LicenseViewHolder extends RecyclerView.ViewHolder {

    public final LicenseAdapter adapter;
    public final TextView nameView;
    public final TextView authorView;
    public final TextView summaryView;
    public final TextView licenseView;

    public LicenseViewHolder(LicenseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = itemView.findViewById(R.id.name_tvw);
        authorView = itemView.findViewById(R.id.author_tvw);
        summaryView = itemView.findViewById(R.id.summary_tvw);
        licenseView = itemView.findViewById(R.id.license_tvw);
        itemView.findViewById(R.id.open_ivw).setOnClickListener(new ClickDispatcher(4, this));
    }
}
