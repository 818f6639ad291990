/*
 * Binds the list_item_color_circle layout, whose only view is a ShapeableImageView root. bind does
 * no id lookups: it casts the root and stores it as both the root and the value field, so the two
 * always refer to the same view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemColorCircleBinding implements ViewBinding {
    @NonNull
    private final ShapeableImageView rootView;

    @NonNull
    public final ShapeableImageView value;

    private ListItemColorCircleBinding(@NonNull ShapeableImageView rootView, @NonNull ShapeableImageView value) {
        this.rootView = rootView;
        this.value = value;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemColorCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemColorCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Here parent only supplies layout params; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.list_item_color_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemColorCircleBinding bind(@NonNull View rootView) {
        // There are no child lookups that would fail first, so a null root is caught here and
        // gives an exception carrying the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the root is of another type, this cast throws ClassCastException.
        ShapeableImageView value = (ShapeableImageView) rootView;
        return new ListItemColorCircleBinding(value, value);
    }
}
