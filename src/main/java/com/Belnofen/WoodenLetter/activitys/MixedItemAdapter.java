/*
 * Binds RecyclerView rows for one of three list kinds, chosen once at construction by viewType.
 * Kind 0 shows a string resource id as text, kind 1 shows a title, icon and radio button from a
 * StringMap, and any other value shows a ThemeSizes entry's title, icon and summary. Each branch
 * casts items unchecked, so the list must hold only the element type that matches viewType. The
 * layout id goes to LayoutAdapter, and only binding is overridden here.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.StringMap;
import com.Belnofen.WoodenLetter.util.helper.LauncherIconHelper;

import java.util.List;

import app.adapter.GenericViewHolder;
import app.adapter.LayoutAdapter;
import app.tool.ThemeSizes;

public final class MixedItemAdapter extends LayoutAdapter {

    /**
     * Fixed for the adapter's lifetime, so every row is bound by the same branch; an item of the
     * wrong type fails with ClassCastException.
     */
    public final int viewType;

    public MixedItemAdapter(Activity context, List items, int layoutId, int viewType) {
        super(context, items, layoutId);
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0 -> {
                var h = (GenericViewHolder) holder;
                // Unboxing a null item here would throw NullPointerException.
                int resId = (Integer) items.get(position);
                var text = (TextView) h.getView(R.id.text);
                text.setText(resId);
            }
            case 1 -> {
                var h = (GenericViewHolder) holder;
                var map = (StringMap) items.get(position);
                String title = String.valueOf(map.get("text"));
                ((TextView) h.getView(R.id.title)).setText(title);
                // Values are read through String.valueOf, so "icon" and "code" may be stored as
                // Integer or as numeric String; a missing key becomes "null" and parseInt throws
                // NumberFormatException. The radio is checked only when "code" equals
                // LauncherIconHelper.getCurrentIcon(), for example code 2 with current icon 2.
                int iconResId = Integer.parseInt(String.valueOf(map.get("icon")));
                ((ImageView) h.getView(R.id.icon)).setImageResource(iconResId);
                ((RadioButton) h.getView(R.id.radio)).setChecked(
                        Integer.parseInt(String.valueOf(map.get("code"))) == LauncherIconHelper.getCurrentIcon());
            }
            // Any viewType other than 0 or 1, such as 2 or -1, is bound here.
            default -> {
                var h = (GenericViewHolder) holder;
                var sizes = (ThemeSizes) items.get(position);
                var title = (TextView) h.getView(R.id.title);
                title.setText(sizes.first);
                var icon = (ImageView) h.getView(R.id.icon);
                icon.setImageResource(sizes.third);
                var svtw = (TextView) h.getView(R.id.summary_tvw);
                svtw.setText(sizes.second);
            }
        }
    }

}
