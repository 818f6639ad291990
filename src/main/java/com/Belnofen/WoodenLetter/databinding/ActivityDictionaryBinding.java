/*
 * Collects the views of the dictionary screen into final fields under a CoordinatorLayout root,
 * including an ExpandableTextView. Both inflate overloads build the tree and hand it to bind. bind
 * looks up fourteen children in a fixed order and throws a NullPointerException naming the first
 * one that is absent. Unlike the other fields, coordinator is not searched for: bind takes it from
 * the root itself, so coordinator and getRoot return the same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.ExpandableTextView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class ActivityDictionaryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final ExpandableTextView content;

    /**
     * Same object as rootView, because bind assigns the cast root here rather than searching for a
     * child.
     */
    public final CoordinatorLayout coordinator;

    public final LinearLayout detailsLy;

    public final TextInputEditText editText;

    public final AppCompatImageView expandCollapse;

    public final TextView expandableText;

    public final TextView explanation;

    public final LinearLayout explanationLy;

    public final LinearLayout moreLy;

    public final TextView pinyin;

    /**
     * bind leaves this progress bar in whatever visibility the layout declares.
     */
    public final ContentLoadingProgressBar progressBar;

    public final TextView radicals;

    public final TextView strokes;

    public final Toolbar toolbar;

    public final FrameLayout wordInfoLy;

    /**
     * Takes sixteen references including the root. bind passes the root twice, once as rootView
     * and once as coordinator.
     */
    private ActivityDictionaryBinding(CoordinatorLayout rootView, ExpandableTextView content,
            CoordinatorLayout coordinator, LinearLayout detailsLy, TextInputEditText editText,
            AppCompatImageView expandCollapse, TextView expandableText, TextView explanation,
            LinearLayout explanationLy, LinearLayout moreLy, TextView pinyin,
            ContentLoadingProgressBar progressBar, TextView radicals, TextView strokes,
            Toolbar toolbar, FrameLayout wordInfoLy) {
        this.rootView = rootView;
        this.content = content;
        this.coordinator = coordinator;
        this.detailsLy = detailsLy;
        this.editText = editText;
        this.expandCollapse = expandCollapse;
        this.expandableText = expandableText;
        this.explanation = explanation;
        this.explanationLy = explanationLy;
        this.moreLy = moreLy;
        this.pinyin = pinyin;
        this.progressBar = progressBar;
        this.radicals = radicals;
        this.strokes = strokes;
        this.toolbar = toolbar;
        this.wordInfoLy = wordInfoLy;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityDictionaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and adds the view afterwards, so bind receives the layout's own
     * root. A non-null parent still supplies layout params, and a null parent with attachToParent
     * set to true fails at addView.
     */
    public static ActivityDictionaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a layout missing both pinyin and strokes passes the first eight lookups and fails
     * at pinyin. The message then names pinyin alone, because id is set before each search and the
     * first break ends the block.
     */
    public static ActivityDictionaryBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.content;
            ExpandableTextView content = (ExpandableTextView) AppUtils.findChildViewById(R.id.content, rootView);
            if (content == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups, so a root that is not a
            // CoordinatorLayout throws ClassCastException at this point even when later views are
            // missing. id is not updated for this step because no search runs.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.details_ly;
            LinearLayout detailsLy = (LinearLayout) AppUtils.findChildViewById(R.id.details_ly, rootView);
            if (detailsLy == null) {
                break missingId;
            }

            id = R.id.edit_text;
            TextInputEditText editText = (TextInputEditText) AppUtils.findChildViewById(R.id.edit_text, rootView);
            if (editText == null) {
                break missingId;
            }

            id = R.id.expand_collapse;
            AppCompatImageView expandCollapse = (AppCompatImageView) AppUtils.findChildViewById(R.id.expand_collapse, rootView);
            if (expandCollapse == null) {
                break missingId;
            }

            id = R.id.expandable_text;
            TextView expandableText = (TextView) AppUtils.findChildViewById(R.id.expandable_text, rootView);
            if (expandableText == null) {
                break missingId;
            }

            id = R.id.explanation;
            TextView explanation = (TextView) AppUtils.findChildViewById(R.id.explanation, rootView);
            if (explanation == null) {
                break missingId;
            }

            id = R.id.explanation_ly;
            LinearLayout explanationLy = (LinearLayout) AppUtils.findChildViewById(R.id.explanation_ly, rootView);
            if (explanationLy == null) {
                break missingId;
            }

            id = R.id.more_ly;
            LinearLayout moreLy = (LinearLayout) AppUtils.findChildViewById(R.id.more_ly, rootView);
            if (moreLy == null) {
                break missingId;
            }

            id = R.id.pinyin;
            TextView pinyin = (TextView) AppUtils.findChildViewById(R.id.pinyin, rootView);
            if (pinyin == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.radicals;
            TextView radicals = (TextView) AppUtils.findChildViewById(R.id.radicals, rootView);
            if (radicals == null) {
                break missingId;
            }

            id = R.id.strokes;
            TextView strokes = (TextView) AppUtils.findChildViewById(R.id.strokes, rootView);
            if (strokes == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.word_info_ly;
            FrameLayout wordInfoLy = (FrameLayout) AppUtils.findChildViewById(R.id.word_info_ly, rootView);
            if (wordInfoLy == null) {
                break missingId;
            }

            // This cast of the root repeats the one already made for coordinator, so it cannot
            // fail here.
            return new ActivityDictionaryBinding((CoordinatorLayout) rootView, content, coordinator,
                    detailsLy, editText, expandCollapse, expandableText, explanation, explanationLy,
                    moreLy, pinyin, progressBar, radicals, strokes, toolbar, wordInfoLy);
        }
        // Reached only by a break. getResourceName expands the last id set into its resource name
        // for the message, and it throws instead if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
