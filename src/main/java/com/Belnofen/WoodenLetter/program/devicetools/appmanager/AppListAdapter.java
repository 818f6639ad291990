/*
 * Binds AppInfo records to list_item_apk rows of a RecyclerView, with selection handling inherited
 * from SelectableAdapter. It starts with an empty list that callers fill through items. Rows are
 * inflated with the host activity's layout inflater and wrapped in AppViewHolder instances, which
 * receive this adapter.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;

public final class AppListAdapter extends app.adapter.SelectableAdapter {
    public final AppManagerActivity activity;
    public final AppManagerActivity hostActivity;
    /** Supplies the activity to a row's click; set by the activity. */
    public AppManagerMenuListener menuListener;

    public AppListAdapter(AppManagerActivity activity, AppManagerActivity hostActivity) {
        super(new ArrayList<>());
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to the RecyclerView, as its adapter contract
        // requires.
        return new AppViewHolder(this, hostActivity.getLayoutInflater().inflate(R.layout.list_item_apk, viewGroup,false));
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // Updating the mask first keeps a recycled row from showing the selection state of its
        // previous position.
        this.updateMaskVisibility(holder, position);
        AppInfo info = (AppInfo) this.items.get(position);
        holder.nameView.setText(info.label);
        holder.iconView.setImageDrawable(info.icon);
        holder.sizeView.setText(info.summary);
        holder.versionView.setText(info.versionName);
    }
}
