/*
 * Holds the RelativeLayout root of activity_mort_gage_calculator_result together with the two
 * views that bind requires, indicator and viewpager. inflate builds the tree and hands its root to
 * bind; bind also accepts a root that was inflated elsewhere. The result is either a fully
 * populated binding or a NullPointerException naming the id that was absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.AppUtils;

public final class ActivityMortGageCalculatorResultBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Reached only from bind, after both lookups succeeded.
     */
    private ActivityMortGageCalculatorResultBinding(@NonNull RelativeLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewpager = viewpager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMortGageCalculatorResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMortGageCalculatorResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root; attaching happens below,
        // and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mort_gage_calculator_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMortGageCalculatorResultBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.indicator;
            // Checked first, so a tree missing both views reports indicator, not viewpager.
            MagicIndicator indicator = (MagicIndicator) AppUtils.findChildViewById(R.id.indicator, rootView);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // Reached only when indicator was found; a null here leaves id at R.id.viewpager.
            ViewPager viewpager = (ViewPager) AppUtils.findChildViewById(R.id.viewpager, rootView);
            if (viewpager == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, even after both
            // child lookups have passed.
            return new ActivityMortGageCalculatorResultBinding((RelativeLayout) rootView, indicator, viewpager);
        }
        // Runs only after a break; a missing name lookup would throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
