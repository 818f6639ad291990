/*
 * Holds typed references to the views of the weight_widget_2x2 layout under its FrameLayout root.
 * The views are seven day labels, a week-change text, an add image, background and chart images, a
 * content container, and title and weight texts. The inflate overloads build the tree and pass its
 * root to bind. bind checks each child id in a fixed order and returns a binding only when every
 * one is found; at the first miss it throws a NullPointerException naming that id. The background
 * field and getRoot refer to the same root object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * ViewBinding implementation for {@code weight_widget_2x2.xml}.
 */
public final class WeightWidget2x2Binding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout background;

    @NonNull
    public final TextView wtDay0;

    @NonNull
    public final TextView wtDay1;

    @NonNull
    public final TextView wtDay2;

    @NonNull
    public final TextView wtDay3;

    @NonNull
    public final TextView wtDay4;

    @NonNull
    public final TextView wtDay5;

    @NonNull
    public final TextView wtDay6;

    @NonNull
    public final ImageView wtWeekAdd;

    @NonNull
    public final TextView wtWeekChange;

    @NonNull
    public final ImageView wtWidgetBg;

    @NonNull
    public final ImageView wtWidgetChart;

    @NonNull
    public final LinearLayout wtWidgetContent;

    @NonNull
    public final TextView wtWidgetTitle;

    @NonNull
    public final TextView wtWidgetWeight;

    private WeightWidget2x2Binding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout background, @NonNull TextView wtDay0, @NonNull TextView wtDay1,
            @NonNull TextView wtDay2, @NonNull TextView wtDay3, @NonNull TextView wtDay4,
            @NonNull TextView wtDay5, @NonNull TextView wtDay6, @NonNull ImageView wtWeekAdd,
            @NonNull TextView wtWeekChange, @NonNull ImageView wtWidgetBg,
            @NonNull ImageView wtWidgetChart, @NonNull LinearLayout wtWidgetContent,
            @NonNull TextView wtWidgetTitle, @NonNull TextView wtWidgetWeight) {
        this.rootView = rootView;
        this.background = background;
        this.wtDay0 = wtDay0;
        this.wtDay1 = wtDay1;
        this.wtDay2 = wtDay2;
        this.wtDay3 = wtDay3;
        this.wtDay4 = wtDay4;
        this.wtDay5 = wtDay5;
        this.wtDay6 = wtDay6;
        this.wtWeekAdd = wtWeekAdd;
        this.wtWeekChange = wtWeekChange;
        this.wtWidgetBg = wtWidgetBg;
        this.wtWidgetChart = wtWidgetChart;
        this.wtWidgetContent = wtWidgetContent;
        this.wtWidgetTitle = wtWidgetTitle;
        this.wtWidgetWeight = wtWidgetWeight;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightWidget2x2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightWidget2x2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.weight_widget_2x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightWidget2x2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Any break from this labeled block skips the constructor and reaches the error report,
        // with id still set to the lookup that failed.
        missingId: {
            // The root is cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before any id is checked.
            FrameLayout background = (FrameLayout) rootView;

            // Lookups run in a fixed order and stop at the first miss: if wt_day_3 and wt_day_5
            // are both absent, the message names wt_day_3 and the later views are not looked up.
            id = R.id.wt_day_0;
            TextView wtDay0 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtDay0 == null) {
                break missingId;
            }

            id = R.id.wt_day_1;
            TextView wtDay1 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtDay1 == null) {
                break missingId;
            }

            id = R.id.wt_day_2;
            TextView wtDay2 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtDay2 == null) {
                break missingId;
            }

            id = R.id.wt_day_3;
            TextView wtDay3 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtDay3 == null) {
                break missingId;
            }

            id = R.id.wt_day_4;
            TextView wtDay4 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtDay4 == null) {
                break missingId;
            }

            id = R.id.wt_day_5;
            TextView wtDay5 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtDay5 == null) {
                break missingId;
            }

            id = R.id.wt_day_6;
            TextView wtDay6 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtDay6 == null) {
                break missingId;
            }

            id = R.id.wt_week_add;
            // Each lookup casts its result to the field's view type, so an id that is present but
            // on a view of the wrong type throws ClassCastException, not the missing-view message.
            ImageView wtWeekAdd = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (wtWeekAdd == null) {
                break missingId;
            }

            id = R.id.wt_week_change;
            TextView wtWeekChange = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWeekChange == null) {
                break missingId;
            }

            id = R.id.wt_widget_bg;
            ImageView wtWidgetBg = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetBg == null) {
                break missingId;
            }

            id = R.id.wt_widget_chart;
            ImageView wtWidgetChart = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetChart == null) {
                break missingId;
            }

            id = R.id.wt_widget_content;
            // The container is found by id like the other children, so it must have the id
            // wt_widget_content somewhere the lookup reaches.
            LinearLayout wtWidgetContent = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetContent == null) {
                break missingId;
            }

            id = R.id.wt_widget_title;
            TextView wtWidgetTitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetTitle == null) {
                break missingId;
            }

            id = R.id.wt_widget_weight;
            TextView wtWidgetWeight = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetWeight == null) {
                break missingId;
            }

            // The constructor runs only once all fourteen lookups have succeeded, so no field of a
            // returned binding is null.
            return new WeightWidget2x2Binding((FrameLayout) rootView, background, wtDay0, wtDay1,
                    wtDay2, wtDay3, wtDay4, wtDay5, wtDay6, wtWeekAdd, wtWeekChange, wtWidgetBg,
                    wtWidgetChart, wtWidgetContent, wtWidgetTitle, wtWidgetWeight);
        }
        // getResourceName turns the numeric id of the failed lookup into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
