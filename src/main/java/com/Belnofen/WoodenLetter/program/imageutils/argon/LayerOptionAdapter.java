/*
 * Binds the three layer options in the add-layer dialog to check boxes that reflect whether the
 * vignette, blur or top-bar view is visible, and attaches a listener that toggles that view.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.Belnofen.WoodenLetter.R;

import java.util.List;

import app.adapter3.SimpleAdapter;

class LayerOptionAdapter extends SimpleAdapter<String> {

    final ArgonWallpaperActivity wallpaper;

    LayerOptionAdapter(ArgonWallpaperActivity wallpaper, Activity activity, List<String> datas, int itemLayoutId) {
        super(activity, datas, itemLayoutId);
        this.wallpaper = wallpaper;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // Rows use the platform multiple-choice layout, whose text1 view is a CheckedTextView.
        CheckedTextView checkView = holder.getView(android.R.id.text1);
        ImageView target = null;
        // Only positions 0 to 2 map to a view, matching the three options added in
        // showOptionsDialog.
        if (position == 0) target = ArgonWallpaperActivity.getVignetteImage(wallpaper);
        else if (position == 1) target = ArgonWallpaperActivity.getBlurImage(wallpaper);
        else if (position == 2) target = ArgonWallpaperActivity.getTopBar(wallpaper);
        // A box is checked only when its view is VISIBLE (0) at bind time.
        checkView.setChecked(target.getVisibility() != 0 ? false : true);
        checkView.setText(datas.get(position));
        checkView.setBackgroundResource(R.drawable.option_item_selector);
        checkView.setOnClickListener(new OptionToggleListener(this).withTarget(target));
    }
}
