/*
 * Binds the activity_normal layout, a FrameLayout root holding one FragmentContainerView that bind
 * requires. inflate creates the tree and hands its root to bind; bind either wraps both views or
 * throws naming the id it could not find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityNormalBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    /**
     * Reached only from bind, once the container view has been found.
     */
    private ActivityNormalBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's root, not the parent, reaches bind; a
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNormalBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.fragment_container_view;
            // With only one lookup, a failure always reports fragment_container_view.
            FragmentContainerView fragmentContainerView = (FragmentContainerView) AppUtils.findChildViewById(R.id.fragment_container_view, rootView);
            if (fragmentContainerView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new ActivityNormalBinding((FrameLayout) rootView, fragmentContainerView);
        }
        // getResourceName converts the numeric id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
