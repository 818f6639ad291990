/*
 * Holds typed references to three child views of the fragment_global_ip_query layout and its
 * LinearLayout root. Both inflate overloads end in bind, which checks info_tvw, recycler_view and
 * useMyIpTvw in that order and throws naming the first one not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentGlobalIpQueryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoTvw;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView useMyIpTvw;

    /**
     * Reachable only from bind, after all three views were found.
     */
    private FragmentGlobalIpQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTvw,
                                         @NonNull RecyclerView recyclerView, @NonNull TextView useMyIpTvw) {
        this.rootView = rootView;
        this.infoTvw = infoTvw;
        this.recyclerView = recyclerView;
        this.useMyIpTvw = useMyIpTvw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGlobalIpQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView throws NullPointerException. With false,
     * parent is used only for the root's layout parameters.
     */
    @NonNull
    public static FragmentGlobalIpQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_global_ip_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalIpQueryBinding bind(@NonNull View rootView) {

        // Holds the id of the lookup in progress, so when a break leaves the block it identifies
        // the missing view.
        int id;
        missingId: {
            id = R.id.info_tvw;

            TextView infoTvw = (TextView) AppUtils.findChildViewById(id, rootView);
            if (infoTvw == null) {
                break missingId;
            }

            id = R.id.recycler_view;

            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.useMyIpTvw;

            TextView useMyIpTvw = (TextView) AppUtils.findChildViewById(id, rootView);
            if (useMyIpTvw == null) {
                break missingId;
            }


            // Throws ClassCastException here if the inflated root is not a LinearLayout.
            return new FragmentGlobalIpQueryBinding((LinearLayout) rootView, infoTvw, recyclerView, useMyIpTvw);
        }
        // For example, with info_tvw present but recycler_view absent, id still equals
        // R.id.recycler_view and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
