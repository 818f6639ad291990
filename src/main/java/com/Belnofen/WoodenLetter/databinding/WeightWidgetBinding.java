/*
 * Holds typed references to the views of the weight_widget layout under its FrameLayout root. The
 * views are three axis labels, seven day labels, background, chart and icon images, a content
 * container, and text for BMI, BMI label, delta, status, title, unit and weight. The inflate
 * overloads build the tree and pass its root to bind. bind checks each child id in a fixed order
 * and returns a binding only when all are found; at the first miss it throws a
 * NullPointerException naming that id. The background field and getRoot refer to the same root
 * object.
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
 * ViewBinding implementation for {@code weight_widget.xml}.
 */
public final class WeightWidgetBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout background;

    @NonNull
    public final TextView wtAxisHigh;

    @NonNull
    public final TextView wtAxisLow;

    @NonNull
    public final TextView wtAxisMid;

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
    public final ImageView wtWidgetBg;

    @NonNull
    public final TextView wtWidgetBmi;

    @NonNull
    public final TextView wtWidgetBmiLabel;

    @NonNull
    public final ImageView wtWidgetChart;

    @NonNull
    public final LinearLayout wtWidgetContent;

    @NonNull
    public final TextView wtWidgetDelta;

    @NonNull
    public final ImageView wtWidgetIcon;

    @NonNull
    public final TextView wtWidgetStatus;

    @NonNull
    public final TextView wtWidgetTitle;

    @NonNull
    public final TextView wtWidgetUnit;

    @NonNull
    public final TextView wtWidgetWeight;

    private WeightWidgetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
            @NonNull TextView wtAxisHigh, @NonNull TextView wtAxisLow, @NonNull TextView wtAxisMid,
            @NonNull TextView wtDay0, @NonNull TextView wtDay1, @NonNull TextView wtDay2,
            @NonNull TextView wtDay3, @NonNull TextView wtDay4, @NonNull TextView wtDay5,
            @NonNull TextView wtDay6, @NonNull ImageView wtWidgetBg, @NonNull TextView wtWidgetBmi,
            @NonNull TextView wtWidgetBmiLabel, @NonNull ImageView wtWidgetChart,
            @NonNull LinearLayout wtWidgetContent, @NonNull TextView wtWidgetDelta,
            @NonNull ImageView wtWidgetIcon, @NonNull TextView wtWidgetStatus,
            @NonNull TextView wtWidgetTitle, @NonNull TextView wtWidgetUnit,
            @NonNull TextView wtWidgetWeight) {
        this.rootView = rootView;
        this.background = background;
        this.wtAxisHigh = wtAxisHigh;
        this.wtAxisLow = wtAxisLow;
        this.wtAxisMid = wtAxisMid;
        this.wtDay0 = wtDay0;
        this.wtDay1 = wtDay1;
        this.wtDay2 = wtDay2;
        this.wtDay3 = wtDay3;
        this.wtDay4 = wtDay4;
        this.wtDay5 = wtDay5;
        this.wtDay6 = wtDay6;
        this.wtWidgetBg = wtWidgetBg;
        this.wtWidgetBmi = wtWidgetBmi;
        this.wtWidgetBmiLabel = wtWidgetBmiLabel;
        this.wtWidgetChart = wtWidgetChart;
        this.wtWidgetContent = wtWidgetContent;
        this.wtWidgetDelta = wtWidgetDelta;
        this.wtWidgetIcon = wtWidgetIcon;
        this.wtWidgetStatus = wtWidgetStatus;
        this.wtWidgetTitle = wtWidgetTitle;
        this.wtWidgetUnit = wtWidgetUnit;
        this.wtWidgetWeight = wtWidgetWeight;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below, which fails
        // with a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.weight_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightWidgetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Any break from this labeled block skips the constructor call and reaches the error
        // report, with id holding the lookup that failed.
        missingId: {
            // The root is cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before any id is checked.
            FrameLayout background = (FrameLayout) rootView;

            // The axis labels are checked first, so if wt_axis_high is absent the error names it
            // even when later ids are missing too.
            id = R.id.wt_axis_high;
            TextView wtAxisHigh = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtAxisHigh == null) {
                break missingId;
            }

            id = R.id.wt_axis_low;
            TextView wtAxisLow = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtAxisLow == null) {
                break missingId;
            }

            id = R.id.wt_axis_mid;
            TextView wtAxisMid = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtAxisMid == null) {
                break missingId;
            }

            // The day labels are checked in index order; with wt_day_2 and wt_day_6 both absent,
            // the message names wt_day_2 and no later lookups run.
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

            id = R.id.wt_widget_bg;
            // Each lookup casts its result to the field's view type; a present id on a view of the
            // wrong type throws ClassCastException, not the missing-view message.
            ImageView wtWidgetBg = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetBg == null) {
                break missingId;
            }

            id = R.id.wt_widget_bmi;
            TextView wtWidgetBmi = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetBmi == null) {
                break missingId;
            }

            id = R.id.wt_widget_bmi_label;
            // The BMI label is checked right after the BMI value, so a missing wt_widget_bmi is
            // reported before a missing label.
            TextView wtWidgetBmiLabel = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetBmiLabel == null) {
                break missingId;
            }

            id = R.id.wt_widget_chart;
            ImageView wtWidgetChart = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetChart == null) {
                break missingId;
            }

            id = R.id.wt_widget_content;
            // The container is looked up by id like the other children, so it must carry
            // wt_widget_content somewhere the lookup reaches.
            LinearLayout wtWidgetContent = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetContent == null) {
                break missingId;
            }

            id = R.id.wt_widget_delta;
            TextView wtWidgetDelta = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetDelta == null) {
                break missingId;
            }

            id = R.id.wt_widget_icon;
            ImageView wtWidgetIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetIcon == null) {
                break missingId;
            }

            id = R.id.wt_widget_status;
            TextView wtWidgetStatus = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetStatus == null) {
                break missingId;
            }

            id = R.id.wt_widget_title;
            TextView wtWidgetTitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetTitle == null) {
                break missingId;
            }

            id = R.id.wt_widget_unit;
            TextView wtWidgetUnit = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetUnit == null) {
                break missingId;
            }

            id = R.id.wt_widget_weight;
            TextView wtWidgetWeight = (TextView) AppUtils.findChildViewById(id, rootView);
            if (wtWidgetWeight == null) {
                break missingId;
            }

            // The constructor runs only after all twenty-one lookups have succeeded, so no field
            // of a returned binding is null.
            return new WeightWidgetBinding((FrameLayout) rootView, background, wtAxisHigh,
                    wtAxisLow, wtAxisMid, wtDay0, wtDay1, wtDay2, wtDay3, wtDay4, wtDay5, wtDay6,
                    wtWidgetBg, wtWidgetBmi, wtWidgetBmiLabel, wtWidgetChart, wtWidgetContent,
                    wtWidgetDelta, wtWidgetIcon, wtWidgetStatus, wtWidgetTitle, wtWidgetUnit,
                    wtWidgetWeight);
        }
        // getResourceName turns the numeric id of the failed lookup into its package:type/name
        // form so the message shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
