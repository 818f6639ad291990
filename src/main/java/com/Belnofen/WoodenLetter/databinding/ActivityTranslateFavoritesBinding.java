/*
 * Binds the favorites screen's layout, whose root is a CoordinatorLayout, to typed references for
 * an empty-state illustration and container, a list and a toolbar. bind casts the root first, then
 * checks the four children in order and stops at the first one not found. On success the same root
 * object fills both rootView and the public coordinator field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityTranslateFavoritesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppCompatImageView emptyIllustrationView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityTranslateFavoritesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinator,
            @NonNull AppCompatImageView emptyIllustrationView, @NonNull LinearLayout emptyView,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.emptyIllustrationView = emptyIllustrationView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslateFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslateFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root bind expects;
        // attaching afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_translate_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslateFavoritesBinding bind(@NonNull View rootView) {
        // The root view itself serves as the coordinator layout.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        // The cast above runs before any lookup, so a root of another type fails with
        // ClassCastException even when children are also missing, unlike the other bindings here,
        // where the root cast comes last.
        int id;
        missingId: {
            id = R.id.empty_illustration_view;
            AppCompatImageView emptyIllustrationView = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (emptyIllustrationView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // coordinator is passed twice, once as the private root and once as the public field,
            // so getRoot() and coordinator return the same view.
            return new ActivityTranslateFavoritesBinding(coordinator, coordinator,
                    emptyIllustrationView, emptyView, recyclerView, toolbar);
        }
        // id holds the last ID tried, so the message names the first missing child in the order
        // empty_illustration_view, empty_view, recycler_view, toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
