/*
 * Holds typed references to the views of the activity_color_picker layout so callers avoid
 * repeated lookups. A caller gets an instance from inflate, which builds the layout and hands the
 * new root to bind, or from bind directly on a root that is already inflated. bind looks up each
 * required child in a fixed order and builds the instance only when all of them are found.
 * Otherwise it throws, naming the first missing ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.AppUtils;

public final class ActivityColorPickerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    /**
     * Same object as the root view, because bind casts the root itself instead of looking up a
     * child with this name.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final Toolbar toolbar;

    private ActivityColorPickerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
        @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout linearLayout,
        @NonNull MagicIndicator magicIndicator, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.fragmentContainerView = fragmentContainerView;
        this.linearLayout = linearLayout;
        this.magicIndicator = magicIndicator;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // parameters. Attaching is done separately below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityColorPickerBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Each lookup that returns null breaks out of this labeled block and skips the return.
        // Control then reaches the throw below with id still holding the failed lookup. For
        // example, if appbar is found but fragment_container_view is not, the message names
        // fragment_container_view.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) AppUtils.findChildViewById(id, rootView);
            if (fragmentContainerView == null) {
                break missingId;
            }

            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.magic_Indicator;
            MagicIndicator magicIndicator = (MagicIndicator) AppUtils.findChildViewById(id, rootView);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityColorPickerBinding((LinearLayout) rootView, appbar,
                fragmentContainerView, linearLayout, magicIndicator, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
