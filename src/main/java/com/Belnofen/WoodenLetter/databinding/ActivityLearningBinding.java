/*
 * Binds the views of the activity_learning layout under a LinearLayout root: back and history
 * image buttons, a title, tab and keyboard containers, a scroll view and a body container. The
 * inflate methods lead to bind, which resolves seven views by ID in a fixed order. It builds the
 * binding only when every lookup returns non-null. A missing view ends in a NullPointerException
 * naming its resource, so a layout change that drops or renames one of these IDs surfaces at
 * inflation time rather than on first use.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityLearningBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageButton learningBack;
    public final LinearLayout learningBody;
    public final ImageButton learningHistory;
    public final LinearLayout learningKeyboard;
    /**
     * Alias of rootView; bind does not search for it but takes the root view itself.
     */
    public final LinearLayout learningRoot;
    public final ScrollView learningScroll;
    public final LinearLayout learningTabs;
    public final TextView learningTitle;

    private ActivityLearningBinding(LinearLayout rootView, ImageButton learningBack,
            LinearLayout learningBody, ImageButton learningHistory, LinearLayout learningKeyboard,
            LinearLayout learningRoot, ScrollView learningScroll, LinearLayout learningTabs,
            TextView learningTitle) {
        this.rootView = rootView;
        this.learningBack = learningBack;
        this.learningBody = learningBody;
        this.learningHistory = learningHistory;
        this.learningKeyboard = learningKeyboard;
        this.learningRoot = learningRoot;
        this.learningScroll = learningScroll;
        this.learningTabs = learningTabs;
        this.learningTitle = learningTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the returned root is detached and carries no parent-derived layout
     * parameters.
     */
    public static ActivityLearningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLearningBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent set to true needs a non-null parent; the view is added by hand after
        // inflating with attach off.
        View root = inflater.inflate(R.layout.activity_learning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLearningBinding bind(View rootView) {
        // Each step reassigns id before its lookup, so the failure path can report exactly which
        // view was absent.
        int id = R.id.learning_back;
        ImageButton learningBack = (ImageButton) AppUtils.findChildViewById(id, rootView);
        if (learningBack != null) {
            id = R.id.learning_body;
            LinearLayout learningBody = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (learningBody != null) {
                id = R.id.learning_history;
                ImageButton learningHistory = (ImageButton) AppUtils.findChildViewById(id, rootView);
                if (learningHistory != null) {
                    id = R.id.learning_keyboard;
                    LinearLayout learningKeyboard = (LinearLayout) AppUtils.findChildViewById(id, rootView);
                    if (learningKeyboard != null) {
                        // The root cast sits after four lookups; a root that is not a LinearLayout
                        // passes them and then throws ClassCastException here.
                        LinearLayout learningRoot = (LinearLayout) rootView;

                        id = R.id.learning_scroll;
                        ScrollView learningScroll = (ScrollView) AppUtils.findChildViewById(id, rootView);
                        if (learningScroll != null) {
                            id = R.id.learning_tabs;
                            LinearLayout learningTabs = (LinearLayout) AppUtils.findChildViewById(id, rootView);
                            if (learningTabs != null) {
                                id = R.id.learning_title;
                                TextView learningTitle = (TextView) AppUtils.findChildViewById(id, rootView);
                                if (learningTitle != null) {
                                    // rootView is passed twice, as the root and as learningRoot,
                                    // through separate casts of the same object.
                                    return new ActivityLearningBinding((LinearLayout) rootView, learningBack,
                                            learningBody, learningHistory, learningKeyboard, learningRoot, learningScroll,
                                            learningTabs, learningTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // With six views found and learning_title missing, id is R.id.learning_title, and the
        // thrown message ends in its resource name, looked up through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
