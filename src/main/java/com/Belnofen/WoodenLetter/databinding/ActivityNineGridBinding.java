/*
 * Collects the views of the activity_nine_grid layout behind public final fields, with the
 * CoordinatorLayout root serving as both the root and the coordinator. inflate creates the tree
 * and delegates to bind, which can also take an existing root. bind performs five id lookups in
 * sequence and returns a binding only when every one of them finds a view. At the first lookup
 * that returns null it leaves the labelled block, and the resource name of that id goes into a
 * NullPointerException.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.AppUtils;

public final class ActivityNineGridBinding {
    /**
     * Returned by getRoot; also stored as coordinator.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Same object as rootView, because bind fills it by casting the root rather than by searching
     * for an id.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind constructs this, so every field has been checked for null beforehand.
     */
    private ActivityNineGridBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout coordinator, @NonNull FragmentContainerView fragmentContainerView,
            @NonNull MagicIndicator magicIndicator, @NonNull MaterialProgressBar progressBar,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.fragmentContainerView = fragmentContainerView;
        this.magicIndicator = magicIndicator;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNineGridBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place the root itself, for example via
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNineGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate's return value equal to the layout's root, which bind
        // expects; attachment is done by hand.
        View root = inflater.inflate(R.layout.activity_nine_grid, parent, false);
        if (attachToParent) {
            // Dereferences parent, so a null parent together with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNineGridBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
            if (appbar == null) {
                // break skips all remaining lookups, so only this first missing id is reported.
                break missingId;
            }

            // If the root is not a CoordinatorLayout, ClassCastException is thrown here, after
            // appbar has been found but before later lookups run.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) AppUtils.findChildViewById(R.id.fragment_container_view, rootView);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) AppUtils.findChildViewById(R.id.magic_indicator, rootView);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // Example: with appbar, fragment_container_view and magic_indicator present but
            // progress_bar missing, id is R.id.progress_bar when the throw runs.
            MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityNineGridBinding((CoordinatorLayout) rootView, appbar, coordinator,
                    fragmentContainerView, magicIndicator, progressBar, toolbar);
        }
        // Only reachable by break, so id is always the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
