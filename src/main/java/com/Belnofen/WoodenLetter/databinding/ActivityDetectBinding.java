/*
 * Binds a screen made of a toolbar, a list and a text view under a LinearLayout root. Callers
 * either inflate the layout, which passes through bind, or bind an existing tree. bind checks
 * limited_tvw, recycler_view and toolbar in that order and throws a NullPointerException naming
 * the first absent one.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityDetectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView limitedTvw;

    /**
     * bind attaches no adapter or layout manager, so the list is handed over as found.
     */
    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private ActivityDetectBinding(LinearLayout rootView, TextView limitedTvw,
            RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.limitedTvw = limitedTvw;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDetectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the inflated view to the parent by hand, so bind always gets the layout root. With
     * attachToParent set to true, parent must not be null.
     */
    public static ActivityDetectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if recycler_view is absent, limited_tvw passes and id becomes recycler_view. The
     * check then breaks out, the message names recycler_view, and toolbar is never looked up.
     */
    public static ActivityDetectBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.limited_tvw;
            TextView limitedTvw = (TextView) AppUtils.findChildViewById(R.id.limited_tvw, rootView);
            if (limitedTvw == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityDetectBinding((LinearLayout) rootView, limitedTvw, recyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
