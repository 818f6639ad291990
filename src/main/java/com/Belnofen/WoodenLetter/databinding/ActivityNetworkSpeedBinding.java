/*
 * Gives typed access to the activity_network_speed layout: a LinearLayout root, a
 * FragmentContainerView and a ContentLoadingProgressBar. The inflate overloads produce the view
 * tree and pass its root to bind. bind looks up the two child views in order, stops at the first
 * one it cannot find, and throws with that view's resource name; when both are found it builds the
 * binding.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityNetworkSpeedBinding {
    /**
     * The tree's root, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final ContentLoadingProgressBar webViewProgress;

    /**
     * Private; bind calls it only once both views are known to be non-null.
     */
    private ActivityNetworkSpeedBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull ContentLoadingProgressBar webViewProgress) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.webViewProgress = webViewProgress;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetworkSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetworkSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout's root; a later addView on
        // the parent attaches it when asked.
        View root = inflater.inflate(R.layout.activity_network_speed, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetworkSpeedBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.fragment_container_view;
            // On a null result, id already names fragment_container_view for the exception below.
            FragmentContainerView fragmentContainerView = (FragmentContainerView) AppUtils.findChildViewById(R.id.fragment_container_view, rootView);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.web_view_progress;
            // Checked only after the container view was found, so at most one missing id is ever
            // reported.
            ContentLoadingProgressBar webViewProgress = (ContentLoadingProgressBar) AppUtils.findChildViewById(R.id.web_view_progress, rootView);
            if (webViewProgress == null) {
                break missingId;
            }

            // The LinearLayout cast is applied only to the root and only at the end; any other
            // root type throws ClassCastException here.
            return new ActivityNetworkSpeedBinding((LinearLayout) rootView, fragmentContainerView, webViewProgress);
        }
        // id holds the id whose lookup failed, because each lookup assigns id just before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
