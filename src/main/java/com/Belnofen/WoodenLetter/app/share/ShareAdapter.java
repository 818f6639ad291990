/*
 * Binds share targets into a list: each item is a tool label whose title and icon fill a row
 * inflated from the share layout, with the helper's activity supplying the inflater.
 */
package com.Belnofen.WoodenLetter.app.share;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.tool.ToolLabel;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;

public final class ShareAdapter extends BaseListAdapter {
    public final ShareHelper shareHelper;


    public ShareAdapter(ShareHelper shareHelper, ArrayList labels) {
        super(labels);
        this.shareHelper = shareHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareViewHolder viewHolder = (ShareViewHolder) holder;

        // Items come from the base adapter's list and must be tool labels, or this cast fails.
        ToolLabel toolLabel = (ToolLabel) items.get(position);
        viewHolder.label.setText(toolLabel.title);
        viewHolder.icon.setImageDrawable(toolLabel.icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The helper's activity must be an Activity; the parent supplies layout parameters, but
        // the row is not attached to it here.
        return new ShareViewHolder(
                this,
                ((Activity) shareHelper.activity).getLayoutInflater().inflate(
                        R.layout.list_item_share, parent, false));
    }
}
