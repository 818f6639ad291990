/*
 * Wraps the anniversary_widget_2x2_preview layout in a binding that holds only its FrameLayout
 * root. No child view is looked up, so bind just checks the root and stores it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

/** Typed view-binding class for {@code anniversary_widget_2x2_preview.xml}. */
@SuppressWarnings("unused")
public final class AnniversaryWidget2x2PreviewBinding {

    private final FrameLayout rootView;

    private AnniversaryWidget2x2PreviewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnniversaryWidget2x2PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnniversaryWidget2x2PreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the result; a given parent supplies its
        // LayoutParams.
        View root = inflater.inflate(R.layout.anniversary_widget_2x2_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnniversaryWidget2x2PreviewBinding bind(@NonNull View rootView) {
        // The only check bind makes, since there are no child ids to resolve. A root of another
        // type passes this check and then fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AnniversaryWidget2x2PreviewBinding((FrameLayout) rootView);
    }
}
