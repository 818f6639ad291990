/*
 * Binds the views of the activity_history layout so callers get typed references to its recycler
 * view and toolbar. Both inflate methods build the layout and pass its root to bind. bind looks up
 * each view and stores it with the root, and throws if either view is missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityHistoryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView, since bind casts the root itself into this field.
     */
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ActivityHistoryBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
            RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach off lets the inflater use parent for layout parameters, and
        // attaching happens only below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHistoryBinding bind(View rootView) {
        // The root itself is the coordinator; a root of another type throws ClassCastException
        // here, before any lookup runs.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
        if (recyclerView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (toolbar != null) {
                return new ActivityHistoryBinding((CoordinatorLayout) rootView, coordinator,
                        recyclerView, toolbar);
            }
        }
        // id still holds the ID whose lookup returned null: with recycler_view found and toolbar
        // missing, it names toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
