/*
 * Wraps one date cell of the statistics calendar, exposing a date TextView and a plain View used
 * as a today dot, under a FrameLayout root. inflate creates the tree from
 * item_daily_statistics_date and passes it to bind. bind requires both children and throws at the
 * first one missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 功能描述：统计页日期单元视图绑定类
 */
public final class ItemDailyStatisticsDateBinding {
    private final FrameLayout rootView;

    public final TextView date;

    /**
     * Kept as a plain View with no cast, so any view type in the layout is accepted for this id.
     */
    public final View todayDot;

    private ItemDailyStatisticsDateBinding(FrameLayout rootView, TextView date, View todayDot) {
        this.rootView = rootView;
        this.date = date;
        this.todayDot = todayDot;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Unlike most sibling bindings, getRoot returns FrameLayout here, so callers get the concrete
     * type without casting.
     */
    public FrameLayout getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemDailyStatisticsDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyStatisticsDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_statistics_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyStatisticsDateBinding bind(@NonNull View root) {
        int id;
        missing_id: {
            id = R.id.date;
            TextView date = (TextView) AppUtils.findChildViewById(id, root);
            if (date == null) {
                break missing_id;
            }

            // No cast follows this lookup, so only absence, not view type, can make this step
            // fail.
            id = R.id.today_dot;
            View todayDot = AppUtils.findChildViewById(id, root);
            if (todayDot == null) {
                break missing_id;
            }

            return new ItemDailyStatisticsDateBinding((FrameLayout) root, date, todayDot);
        }
        // id names date if both were missing, since date is checked first.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
