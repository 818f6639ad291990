/*
 * Gives typed access to the list_item_color layout, a LinearLayout root that holds a name text and
 * a ShapeableImageView value. inflate creates the tree and passes its root to bind. bind checks
 * name and then value, and throws a NullPointerException naming whichever id it first fails to
 * find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.AppUtils;

public final class ListItemColorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    /**
     * Despite its name, the value field is an image view, so code that fills this item must set an
     * image or a background on it rather than text.
     */
    @NonNull
    public final ShapeableImageView value;

    private ListItemColorBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
                                 @NonNull ShapeableImageView value) {
        this.rootView = rootView;
        this.name = name;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Here parent supplies layout params only; the optional addView below requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.list_item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemColorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // name is checked before value, so when both are missing the message reports name.
        missingId: {
            id = R.id.name;
            TextView name = AppUtils.findChildViewById(id, rootView);
            if (name == null) {
                break missingId;
            }

            id = R.id.value;
            ShapeableImageView value = AppUtils.findChildViewById(id, rootView);
            if (value == null) {
                break missingId;
            }

            return new ListItemColorBinding((LinearLayout) rootView, name, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
