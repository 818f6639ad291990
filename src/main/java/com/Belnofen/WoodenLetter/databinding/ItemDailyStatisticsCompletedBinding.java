/*
 * Wraps one completed-record row of the statistics view: archive and record tags, an icon, a
 * DailyTimelineMarker, and time and title texts. inflate builds the tree from
 * item_daily_statistics_completed and delegates to bind. bind resolves all six children in
 * declaration order inside a labelled block. A missing child breaks out to one shared throw that
 * names its id, and only a full set reaches the private constructor.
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
import com.Belnofen.WoodenLetter.daily.DailyTimelineMarker;

import app.util.AppUtils;

/**
 * 功能描述：统计已完成记录视图绑定类
 */
public final class ItemDailyStatisticsCompletedBinding {
    /**
     * The row root, required by bind to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView archiveTag;
    public final ImageView icon;
    /**
     * A custom view type, so the layout must use exactly DailyTimelineMarker under the marker id
     * or bind's cast fails.
     */
    public final DailyTimelineMarker marker;
    public final TextView recordTag;
    public final TextView time;
    public final TextView title;

    private ItemDailyStatisticsCompletedBinding(LinearLayout rootView, TextView archiveTag, ImageView icon,
                                                DailyTimelineMarker marker, TextView recordTag, TextView time,
                                                TextView title) {
        this.rootView = rootView;
        this.archiveTag = archiveTag;
        this.icon = icon;
        this.marker = marker;
        this.recordTag = recordTag;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same root as getRootView, typed as View.
     */
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemDailyStatisticsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyStatisticsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_statistics_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyStatisticsCompletedBinding bind(@NonNull View root) {
        // After a break, id equals the lookup that failed. For example, a missing record_tag
        // leaves id as R.id.record_tag, after archive_tag, icon and marker were found.
        int id;
        missing_id: {
            id = R.id.archive_tag;
            TextView archiveTag = (TextView) AppUtils.findChildViewById(id, root);
            if (archiveTag == null) {
                break missing_id;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) AppUtils.findChildViewById(id, root);
            if (icon == null) {
                break missing_id;
            }

            id = R.id.marker;
            DailyTimelineMarker marker = (DailyTimelineMarker) AppUtils.findChildViewById(id, root);
            if (marker == null) {
                break missing_id;
            }

            id = R.id.record_tag;
            TextView recordTag = (TextView) AppUtils.findChildViewById(id, root);
            if (recordTag == null) {
                break missing_id;
            }

            id = R.id.time;
            TextView time = (TextView) AppUtils.findChildViewById(id, root);
            if (time == null) {
                break missing_id;
            }

            id = R.id.title;
            TextView title = (TextView) AppUtils.findChildViewById(id, root);
            if (title == null) {
                break missing_id;
            }

            // Every field passed here has passed its null check, so the binding's public fields
            // are never null.
            return new ItemDailyStatisticsCompletedBinding((LinearLayout) root, archiveTag, icon, marker,
                    recordTag, time, title);
        }
        // Reached only through a break, never after the return above.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
