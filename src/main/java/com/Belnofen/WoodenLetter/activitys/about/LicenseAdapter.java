/*
 * Shows license entries in a RecyclerView, each entry being a HashMap of string values.
 * onCreateViewHolder inflates one row layout and wraps it in a LicenseViewHolder. onBindViewHolder
 * then copies four of the map's values into that holder's text views.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class LicenseAdapter extends BaseListAdapter {

    public final OpenLicenseActivity activity;
    public final LayoutInflater inflater;

    /**
     * The inflater comes from hostActivity, while activity is only stored. The caller shown passes
     * the same activity for both.
     */
    public LicenseAdapter(OpenLicenseActivity activity, OpenLicenseActivity hostActivity, ArrayList items) {
        super(items);
        this.activity = activity;
        this.inflater = hostActivity.getLayoutInflater();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new LicenseViewHolder(this, inflater.inflate(R.layout.list_item_open_source_license, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LicenseViewHolder holder = (LicenseViewHolder) viewHolder;
        // Each item must be a HashMap, or this cast throws ClassCastException. A missing key hands
        // null to setText.
        HashMap<String, Object> item = (HashMap<String, Object>) items.get(i);
        holder.nameView.setText((CharSequence) item.get("name"));
        holder.licenseView.setText((CharSequence) item.get("license"));
        holder.authorView.setText((CharSequence) item.get("author"));
        holder.summaryView.setText((CharSequence) item.get("summary"));
    }
}
