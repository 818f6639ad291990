/*
 * Wraps the view tree of the activity_metal_detect layout in one object whose public final fields
 * point at its named views. Callers either use one of the two inflate methods, both of which end
 * in bind, or pass an already inflated root straight to bind. bind resolves six child views one id
 * at a time. It returns a binding only when every lookup yields a view, and otherwise throws with
 * the resource name of the id that failed. The root itself must be a CoordinatorLayout, and it
 * also fills the coordinator field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.util.AppUtils;

public final class ActivityMetalDetectBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView fieldStrength;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CircularProgressIndicator totalMetalProgress;

    private ActivityMetalDetectBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout coordinator, @NonNull TextView fieldStrength,
            @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull Toolbar toolbar,
            @NonNull CircularProgressIndicator totalMetalProgress) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.fieldStrength = fieldStrength;
        this.scrollView = scrollView;
        this.title = title;
        this.toolbar = toolbar;
        this.totalMetalProgress = totalMetalProgress;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMetalDetectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMetalDetectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater would then return the
        // parent rather than the layout's root; attachment is done by hand below, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_metal_detect, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null one throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMetalDetectBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
            if (appbar == null) {
                // break leaves the labelled block at once and skips every later lookup, so only
                // the first missing view is reported.
                break missingId;
            }

            // Cast without a lookup: a root of any other type fails here with ClassCastException,
            // before field_strength is checked.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.field_strength;
            TextView fieldStrength = (TextView) AppUtils.findChildViewById(R.id.field_strength, rootView);
            if (fieldStrength == null) {
                // Example: if appbar is found but field_strength is not, id still holds
                // R.id.field_strength when control reaches the throw.
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) AppUtils.findChildViewById(R.id.scroll_view, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.totalMetalProgress;
            CircularProgressIndicator totalMetalProgress = (CircularProgressIndicator) AppUtils.findChildViewById(R.id.totalMetalProgress, rootView);
            if (totalMetalProgress == null) {
                break missingId;
            }

            return new ActivityMetalDetectBinding((CoordinatorLayout) rootView, appbar, coordinator, fieldStrength,
                    scrollView, title, toolbar, totalMetalProgress);
        }
        // Reached only through break, so id holds the last id assigned, which is the one whose
        // lookup came back null; getResourceName turns it into the package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
