/*
 * Holds one share row's label and icon views, and sends the row's clicks to a shared dispatcher.
 */
package com.Belnofen.WoodenLetter.app.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher;

public final class ShareViewHolder extends RecyclerView.ViewHolder {
    public final ShareAdapter adapter;
    public final TextView label;
    public final ImageView icon;


    public ShareViewHolder(ShareAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        label = itemView.findViewById(R.id.app_name_tvw);
        icon = itemView.findViewById(R.id.app_icon_ivw);
        // The dispatcher gets this holder, and through it the adapter and the row's views.
        itemView.setOnClickListener(new ClickDispatcher(13, this));
    }
}
