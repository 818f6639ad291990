/*
 * Holds the four views an About row may use and attaches a ClickDispatcher to the whole row. A
 * view missing from the inflated layout would be null, and the adapter touches summary only for
 * type 0 rows and chevron only for type 1 rows.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.ClickDispatcher;
import com.Belnofen.WoodenLetter.R;

public final class AboutViewHolder extends RecyclerView.ViewHolder {

    public final ImageView chevron;
    public final AboutAdapter adapter;
    public final ImageView icon;
    public final TextView summary;
    public final TextView title;

    public AboutViewHolder(AboutAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;
        summary = root.findViewById(R.id.simple_list_item_summary_tvw);
        title = root.findViewById(R.id.title);
        icon = root.findViewById(R.id.icon);
        chevron = root.findViewById(R.id.chevron_right_ivw);
        // The listener is set once when the holder is created, so the row keeps it when recycled.
        root.setOnClickListener(new ClickDispatcher(this, 1, root));
    }
}
