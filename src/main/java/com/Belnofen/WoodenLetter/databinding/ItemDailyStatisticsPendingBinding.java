/*
 * Wraps one pending-record row of the statistics view, exposing an icon and a title under a
 * LinearLayout root. inflate creates the tree from item_daily_statistics_pending and hands it to
 * bind. bind looks up the two children in order and throws at the first missing one.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 功能描述：统计未完成记录视图绑定类
 */
public final class ItemDailyStatisticsPendingBinding {
    private final LinearLayout rootView;

    /**
     * Both public fields are set only after bind's null checks, so neither is ever null.
     */
    public final ImageView icon;
    public final TextView title;

    private ItemDailyStatisticsPendingBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemDailyStatisticsPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyStatisticsPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_statistics_pending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyStatisticsPendingBinding bind(@NonNull View root) {
        // Records the id being tried, so the exception below names the missing view.
        int id;
        missing_id: {
            id = R.id.icon;
            ImageView icon = (ImageView) AppUtils.findChildViewById(id, root);
            if (icon == null) {
                break missing_id;
            }

            id = R.id.title;
            TextView title = (TextView) AppUtils.findChildViewById(id, root);
            if (title == null) {
                break missing_id;
            }

            // Reached only when icon and title were both found.
            return new ItemDailyStatisticsPendingBinding((LinearLayout) root, icon, title);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
