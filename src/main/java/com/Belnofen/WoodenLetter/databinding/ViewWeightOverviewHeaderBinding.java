/*
 * Wraps the inflated weight overview header, exposing its back and more buttons, its seven text
 * views and the header container as typed fields. inflate passes the new root to bind. bind finds
 * each child by ID in a fixed order and throws with the name of the first one absent. The header
 * field is never looked up: it is the root cast to LinearLayout, so it and getRoot refer to the
 * same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** ViewBinding bound to {@code R.layout.view_weight_overview_header}. */
public final class ViewWeightOverviewHeaderBinding {

    private final LinearLayout rootView;
    public final ImageButton weightHeaderBack;
    public final TextView weightHeaderBmi;
    public final TextView weightHeaderChange;
    public final TextView weightHeaderHeight;
    public final TextView weightHeaderLatest;
    public final TextView weightHeaderStatus;
    public final TextView weightHeaderUnit;
    public final TextView weightHeaderWeight;
    public final LinearLayout weightOverviewHeader;
    /**
     * Typed as AppCompatImageButton, while the back button is a plain ImageButton, so the view
     * under weight_overview_more must be that class or a subclass, or bind's cast throws.
     */
    public final AppCompatImageButton weightOverviewMore;

    /**
     * Private; bind calls it only after every looked-up view has passed its null check.
     */
    private ViewWeightOverviewHeaderBinding(LinearLayout rootView,
            ImageButton weightHeaderBack, TextView weightHeaderBmi, TextView weightHeaderChange,
            TextView weightHeaderHeight, TextView weightHeaderLatest, TextView weightHeaderStatus,
            TextView weightHeaderUnit, TextView weightHeaderWeight,
            LinearLayout weightOverviewHeader, AppCompatImageButton weightOverviewMore) {
        this.rootView = rootView;
        this.weightHeaderBack = weightHeaderBack;
        this.weightHeaderBmi = weightHeaderBmi;
        this.weightHeaderChange = weightHeaderChange;
        this.weightHeaderHeight = weightHeaderHeight;
        this.weightHeaderLatest = weightHeaderLatest;
        this.weightHeaderStatus = weightHeaderStatus;
        this.weightHeaderUnit = weightHeaderUnit;
        this.weightHeaderWeight = weightHeaderWeight;
        this.weightOverviewHeader = weightOverviewHeader;
        this.weightOverviewMore = weightOverviewMore;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeightOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it;
     * otherwise parent may be null and only shapes the root's layout parameters.
     */
    @NonNull
    public static ViewWeightOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_weight_overview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eight views from back to weight, then takes the root as the header container,
     * then looks up the more button last; the first missing ID ends the search.
     */
    @NonNull
    public static ViewWeightOverviewHeaderBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID that was not found.
        int id;
        // A break from this labeled block skips the return and reaches the single throw below.
        missingId: {
            id = R.id.weight_header_back;
            ImageButton weightHeaderBack = (ImageButton) AppUtils.findChildViewById(R.id.weight_header_back,
                    rootView);
            if (weightHeaderBack == null) {
                break missingId;
            }
            id = R.id.weight_header_bmi;
            TextView weightHeaderBmi = (TextView) AppUtils.findChildViewById(R.id.weight_header_bmi,
                    rootView);
            if (weightHeaderBmi == null) {
                break missingId;
            }
            id = R.id.weight_header_change;
            TextView weightHeaderChange = (TextView) AppUtils.findChildViewById(R.id.weight_header_change,
                    rootView);
            if (weightHeaderChange == null) {
                break missingId;
            }
            id = R.id.weight_header_height;
            TextView weightHeaderHeight = (TextView) AppUtils.findChildViewById(R.id.weight_header_height,
                    rootView);
            if (weightHeaderHeight == null) {
                break missingId;
            }
            id = R.id.weight_header_latest;
            TextView weightHeaderLatest = (TextView) AppUtils.findChildViewById(R.id.weight_header_latest,
                    rootView);
            if (weightHeaderLatest == null) {
                break missingId;
            }
            id = R.id.weight_header_status;
            TextView weightHeaderStatus = (TextView) AppUtils.findChildViewById(R.id.weight_header_status,
                    rootView);
            if (weightHeaderStatus == null) {
                break missingId;
            }
            id = R.id.weight_header_unit;
            TextView weightHeaderUnit = (TextView) AppUtils.findChildViewById(R.id.weight_header_unit,
                    rootView);
            if (weightHeaderUnit == null) {
                break missingId;
            }
            id = R.id.weight_header_weight;
            TextView weightHeaderWeight = (TextView) AppUtils.findChildViewById(R.id.weight_header_weight,
                    rootView);
            if (weightHeaderWeight == null) {
                break missingId;
            }

            // Assigned between lookups without a null check; this root cast runs before the more
            // button is looked up, so a root that is not a LinearLayout throws ClassCastException
            // even when weight_overview_more is also missing.
            LinearLayout weightOverviewHeader = (LinearLayout) rootView;

            // Still sets id before looking up, so a missing more button is reported by its own
            // name rather than by the previous ID.
            id = R.id.weight_overview_more;
            AppCompatImageButton weightOverviewMore = (AppCompatImageButton) AppUtils.findChildViewById(
                    R.id.weight_overview_more, rootView);
            if (weightOverviewMore == null) {
                break missingId;
            }

            return new ViewWeightOverviewHeaderBinding((LinearLayout) rootView, weightHeaderBack,
                    weightHeaderBmi, weightHeaderChange, weightHeaderHeight, weightHeaderLatest,
                    weightHeaderStatus, weightHeaderUnit, weightHeaderWeight, weightOverviewHeader,
                    weightOverviewMore);
        }
        // Turns the failing ID into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
