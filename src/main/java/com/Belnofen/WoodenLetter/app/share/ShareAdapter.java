package com.Belnofen.WoodenLetter.app.share;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.o00OO00O_2;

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
    public void onBindViewHolder(o00OO00O_2 holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ShareViewHolder.
        ShareViewHolder viewHolder = (ShareViewHolder) holder;

        // Items must be ToolLabel instances, as launchIntent builds them.
        ToolLabel toolLabel = (ToolLabel) items.get(position);
        viewHolder.label.setText(toolLabel.title);
        viewHolder.icon.setImageDrawable(toolLabel.icon);
    }

    @Override
    public o00OO00O_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // shareHelper.activity must be an Activity here, or the cast fails when inflating.
        return new ShareViewHolder(
                this,
                ((Activity) shareHelper.activity).getLayoutInflater().inflate(
                        R.layout.list_item_share, parent, false));
    }
}
