/*
 * Binds the activity_mort_gage layout, whose root must be a CoordinatorLayout, and keeps five
 * views found by id in public final fields. Both inflate overloads inflate the layout and then
 * call bind. bind checks the ids in a fixed order and either builds the binding or throws a
 * NullPointerException that names the first id it could not find. bottomMask is kept as a plain
 * View, so its concrete class is never checked; the other lookups are cast to the types their
 * fields declare.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.AppUtils;

public final class ActivityMortGageBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View bottomMask;

    @NonNull
    public final MaterialButton calculationButton;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so a binding exists only after bind has found all five views.
     */
    private ActivityMortGageBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomMask,
            @NonNull MaterialButton calculationButton, @NonNull MagicIndicator indicator,
            @NonNull TextView resetButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomMask = bottomMask;
        this.calculationButton = calculationButton;
        this.indicator = indicator;
        this.resetButton = resetButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMortGageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMortGageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately so the
        // layout's root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.activity_mort_gage, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMortGageBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.bottom_mask;
            // No cast: any non-null view with this id passes the check.
            View bottomMask = AppUtils.findChildViewById(R.id.bottom_mask, rootView);
            if (bottomMask == null) {
                break missingId;
            }

            id = R.id.calculationButton;
            // Casting null is allowed in Java, so a missing view still reaches the break below,
            // while a view of another class throws ClassCastException here instead.
            MaterialButton calculationButton = (MaterialButton) AppUtils.findChildViewById(R.id.calculationButton, rootView);
            if (calculationButton == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = (MagicIndicator) AppUtils.findChildViewById(R.id.indicator, rootView);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.resetButton;
            TextView resetButton = (TextView) AppUtils.findChildViewById(R.id.resetButton, rootView);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups; a root that is not a
            // CoordinatorLayout fails at this point, not before.
            return new ActivityMortGageBinding((CoordinatorLayout) rootView, bottomMask, calculationButton, indicator,
                    resetButton, toolbar);
        }
        // id was last set to the id whose lookup failed; for example, a missing resetButton leaves
        // R.id.resetButton here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
