/*
 * Presents the activity_object_count_detection layout as one object with public final fields for
 * its app bar, progress bar, list, scroll container and toolbar. The CoordinatorLayout root is
 * stored both as the private root and as coordinator. The inflate methods inflate the layout and
 * delegate to bind, which can also be given a root inflated elsewhere. bind searches for the five
 * ids one after another, and the first one that comes back null ends the search with a
 * NullPointerException carrying that id's resource name. Only when all five are found is the
 * binding constructed.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ActivityObjectCountDetectionBinding {
    /**
     * Returned by getRoot; bind puts the same instance in coordinator.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Filled from the root by a cast, not by an id lookup, so it can never be missing separately
     * from the root.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind invokes it only after every lookup produced a view.
     */
    private ActivityObjectCountDetectionBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout coordinator, @NonNull MaterialProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityObjectCountDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityObjectCountDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attaching happens on the next lines
        // so that bind receives the layout's root.
        View root = inflater.inflate(R.layout.activity_object_count_detection, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityObjectCountDetectionBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
            if (appbar == null) {
                // Leaving the block here skips the root cast and every remaining lookup.
                break missingId;
            }

            // The root must be a CoordinatorLayout; otherwise ClassCastException is thrown here,
            // once appbar has been found.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.progress_bar;
            MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_view, rootView);
            // Example: if the layout has appbar and progress_bar but no recycler_view, id is
            // R.id.recycler_view and scroll_view is never looked up.
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) AppUtils.findChildViewById(R.id.scroll_view, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root is cast once more for the
            // private field.
            return new ActivityObjectCountDetectionBinding((CoordinatorLayout) rootView, appbar, coordinator,
                    progressBar, recyclerView, scrollView, toolbar);
        }
        // Because every lookup first assigns id, the value here is the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
