/*
 * Wraps a layout whose only required child is a fragment container under a FrameLayout root,
 * giving hosting code a typed field for it. inflate builds the tree and passes it to bind. bind
 * checks that the container exists and otherwise throws a NullPointerException naming it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityDailyStatisticsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FragmentContainerView ddStatisticsContainer;

    private ActivityDailyStatisticsBinding(FrameLayout rootView,
            FragmentContainerView ddStatisticsContainer) {
        this.rootView = rootView;
        this.ddStatisticsContainer = ddStatisticsContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDailyStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDailyStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Adding the view by hand after inflating lets bind get the layout root itself. Passing
        // attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_daily_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, a break can only mean dd_statistics_container is absent, so the error
     * always names that id. The FrameLayout cast of the root runs only after the container is
     * found.
     */
    public static ActivityDailyStatisticsBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.dd_statistics_container;
            FragmentContainerView ddStatisticsContainer = (FragmentContainerView) AppUtils.findChildViewById(R.id.dd_statistics_container, rootView);
            if (ddStatisticsContainer == null) {
                break missingId;
            }

            return new ActivityDailyStatisticsBinding((FrameLayout) rootView, ddStatisticsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
