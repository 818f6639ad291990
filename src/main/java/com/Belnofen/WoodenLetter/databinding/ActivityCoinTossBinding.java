/*
 * Binds the coin toss layout, whose root FrameLayout is also its single container field. bind
 * checks the root for null and casts it to FrameLayout, looking up no children, so the only
 * failures are a null root or a root of another type.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

public final class ActivityCoinTossBinding {

    private final FrameLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final FrameLayout containerCoinToss;

    private ActivityCoinTossBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout containerCoinToss) {
        this.rootView = rootView;
        this.containerCoinToss = containerCoinToss;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityCoinTossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoinTossBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent is used for layout params only; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_coin_toss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoinTossBinding bind(@NonNull View rootView) {
        // Explicit null guard: with no child lookups, this is the only check before the cast, and
        // it reports "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than FrameLayout throws ClassCastException here.
        FrameLayout layout = (FrameLayout) rootView;
        return new ActivityCoinTossBinding(layout, layout);
    }
}
