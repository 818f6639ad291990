/*
 * Wraps the statistics week row, which exposes no child views, only its LinearLayout root. inflate
 * creates the tree from item_daily_statistics_week and passes it to bind. bind only checks for
 * null and casts the root, so callers add content into the root themselves or rely on the layout's
 * static content.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

/**
 * 功能描述：统计页周视图绑定类
 */
public final class ItemDailyStatisticsWeekBinding {
    private final LinearLayout rootView;

    private ItemDailyStatisticsWeekBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the LinearLayout root directly, so callers can add children without a cast.
     */
    public LinearLayout getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemDailyStatisticsWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyStatisticsWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_statistics_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyStatisticsWeekBinding bind(@NonNull View root) {
        // The explicit check gives a NullPointerException with the message rootView, even though
        // the parameter is annotated non-null. A non-null root that is not a LinearLayout throws
        // ClassCastException on the cast below instead.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemDailyStatisticsWeekBinding((LinearLayout) root);
    }
}
