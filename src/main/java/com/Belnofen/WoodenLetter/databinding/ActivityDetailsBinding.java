/*
 * Gives typed access to the views of the activity_details layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds a RecyclerView, a ProgressBar and a
 * Toolbar below that root by id and hands them, with the root, to the private constructor. Callers
 * then read the public final fields, which are set once and never reassigned, and use getRoot as
 * the screen's content view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Belnofen.WoodenLetter.R;

public final class ActivityDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView detailsRecVw;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView detailsRecVw, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.detailsRecVw = detailsRecVw;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params without
        // adding the view. Attaching is done by hand afterwards so that bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup, so after a break it still holds the id that was
        // not found. For example, if the ProgressBar is absent, id equals R.id.progress_Bar and
        // the exception names that resource.
        missingId: {
            id = R.id.details_rec_vw;
            RecyclerView detailsRecVw = ViewBindings.findChildViewById(rootView, id);
            if (detailsRecVw == null) {
                break missingId;
            }

            id = R.id.progress_Bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the view passed in is a LinearLayout, so
            // bind suits only roots of this layout.
            return new ActivityDetailsBinding((LinearLayout) rootView, detailsRecVw, progressBar,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
