/*
 * List adapter whose rows switch the visibility of three image views held by the owning
 * ArgonWallpaperActivity. Each bound row copies its icon's current visibility into the check state
 * and attaches a fresh VisibilityClickListener to toggle it.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.Belnofen.WoodenLetter.R;

import java.util.List;

import app.recycler.BaseClickAdapter;

class VisibilityOptionAdapter extends BaseClickAdapter<String> {
    final ArgonWallpaperActivity owner;

    VisibilityOptionAdapter(ArgonWallpaperActivity owner, Activity activity, List<String> mList, int layoutId) {
        super(activity, mList, layoutId);
        this.owner = owner;
    }

    @Override
    public void bindItem(ClickViewHolder holder, int pos) {
        CheckedTextView view = (CheckedTextView) holder.getView(android.R.id.text1);
        ImageView icon = null;
        // Row position picks the icon: 0 is bottom, 1 is side and 2 is top.
        if (pos == 0) {
            icon = owner.bottomImageView;
        } else if (pos == 1) {
            icon = owner.sideImageView;
        } else if (pos == 2) {
            icon = owner.topImageView;
        }
        // Check state is rebuilt from the icon on every bind, so a recycled row shows the icon's
        // current visibility.
        view.setChecked(icon.getVisibility() == View.VISIBLE);
        view.setText(mList.get(pos));
        view.setBackgroundResource(R.drawable.selectable_bg);
        view.setOnClickListener(new VisibilityClickListener().withIcon(icon));
    }
}
