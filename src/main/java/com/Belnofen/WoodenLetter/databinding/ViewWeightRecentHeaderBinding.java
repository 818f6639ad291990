/*
 * Holds typed references to the views of the view_weight_recent_header layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and returns a binding only when every one is found; otherwise it throws and names the first id
 * that was missing. The weightRecentHeader field and getRoot both refer to the same root
 * LinearLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * ViewBinding implementation for {@code view_weight_recent_header.xml}.
 */
public final class ViewWeightRecentHeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView weightRecentAll;

    @NonNull
    public final LinearLayout weightRecentHeader;

    @NonNull
    public final TextView weightRecentTitle;

    private ViewWeightRecentHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView weightRecentAll, @NonNull LinearLayout weightRecentHeader,
            @NonNull TextView weightRecentTitle) {
        this.rootView = rootView;
        this.weightRecentAll = weightRecentAll;
        this.weightRecentHeader = weightRecentHeader;
        this.weightRecentTitle = weightRecentTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeightRecentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWeightRecentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is done by
        // addView below, so attachToParent true with a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_weight_recent_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWeightRecentHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Any break out of this labeled block skips the return and reaches the error report, with
        // id still set to the lookup that failed.
        missingId: {
            id = R.id.weight_recent_all;
            TextView weightRecentAll = (TextView) AppUtils.findChildViewById(id, rootView);
            if (weightRecentAll == null) {
                break missingId;
            }

            // The header is the root itself, cast rather than looked up, so a root that is not a
            // LinearLayout throws ClassCastException instead of the missing-view message.
            LinearLayout weightRecentHeader = (LinearLayout) rootView;

            id = R.id.weight_recent_title;
            TextView weightRecentTitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (weightRecentTitle == null) {
                break missingId;
            }

            return new ViewWeightRecentHeaderBinding((LinearLayout) rootView, weightRecentAll,
                    weightRecentHeader, weightRecentTitle);
        }
        // id holds the last id tried: if weight_recent_all is found but weight_recent_title is
        // not, the message names weight_recent_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
