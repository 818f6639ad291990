/*
 * Binds the dialog_edit_list layout, whose root is itself the coordinator, and exposes its
 * recycler view and toolbar. inflate always hands off to bind. bind resolves the recycler view and
 * then the toolbar, and it constructs the binding only if both exist. Otherwise it throws with the
 * first missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * ViewBinding for {@code dialog_edit_list.xml}.
 *
 * <p>The root is a {@link CoordinatorLayout}.
 * Access the root via {@link #getRoot()}.
 */
public final class DialogEditListBinding {

    /**
     * Same object as coordinator; bind passes the one cast root into both constructor parameters.
     */
    private final CoordinatorLayout rootView;

    /** Root coordinator layout. */
    public final CoordinatorLayout coordinator;
    public final RecyclerView      recyclerView;
    public final Toolbar           toolbar;

    private DialogEditListBinding(CoordinatorLayout rootView,
            CoordinatorLayout coordinator,
            RecyclerView recyclerView,
            Toolbar toolbar) {
        this.rootView     = rootView;
        this.coordinator  = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar      = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no container given, the root gets no layout params derived from a parent and is left
     * unattached.
     */
    @NonNull
    public static DialogEditListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater's return value as the inflated root; the parent, if
        // any, only shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_edit_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogEditListBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a CoordinatorLayout fails with
        // ClassCastException instead of the missing-view error.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
        // id holds the view being looked up, for the error message
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_view, rootView);
        if (recyclerView != null) {
            id        = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
            if (toolbar != null) {
                return new DialogEditListBinding(coordinator,
                        coordinator, recyclerView, toolbar);
            }
        }
        // Reached when either lookup returned null: id names recycler_view if that one was absent,
        // otherwise toolbar.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
