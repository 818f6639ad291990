/*
 * Binds the views of the activity_income_tax layout, whose root is a LinearLayout with three
 * required children found by ID. The inflate methods inflate the layout and delegate to bind. bind
 * looks up tax_content, tax_scroll and tax_toolbar in that order and throws on the first one that
 * is missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityIncomeTaxBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout taxContent;
    /**
     * Not looked up by ID: it is the root itself, so it always refers to the same object as
     * rootView.
     */
    public final LinearLayout taxRoot;
    public final NestedScrollView taxScroll;
    public final LinearLayout taxToolbar;

    private ActivityIncomeTaxBinding(LinearLayout rootView, LinearLayout taxContent,
            LinearLayout taxRoot, NestedScrollView taxScroll, LinearLayout taxToolbar) {
        this.rootView = rootView;
        this.taxContent = taxContent;
        this.taxRoot = taxRoot;
        this.taxScroll = taxScroll;
        this.taxToolbar = taxToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityIncomeTaxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIncomeTaxBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Precondition: parent is non-null whenever attachToParent is true, since it is then
        // passed to addView.
        View root = inflater.inflate(R.layout.activity_income_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIncomeTaxBinding bind(View rootView) {
        int id = R.id.tax_content;
        LinearLayout taxContent = (LinearLayout) AppUtils.findChildViewById(id, rootView);
        if (taxContent != null) {
            // The cast happens only once tax_content is found; a root that is not a LinearLayout
            // then fails with ClassCastException rather than the missing-view exception.
            LinearLayout taxRoot = (LinearLayout) rootView;

            id = R.id.tax_scroll;
            NestedScrollView taxScroll = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
            if (taxScroll != null) {
                id = R.id.tax_toolbar;
                LinearLayout taxToolbar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
                if (taxToolbar != null) {
                    return new ActivityIncomeTaxBinding((LinearLayout) rootView, taxContent,
                            taxRoot, taxScroll, taxToolbar);
                }
            }
        }
        // id names the lookup that failed. If tax_content and tax_scroll resolve but tax_toolbar
        // does not, id is R.id.tax_toolbar and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
