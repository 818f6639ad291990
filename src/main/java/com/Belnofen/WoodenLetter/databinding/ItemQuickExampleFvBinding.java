/*
 * Binds a small example item layout with a LinearLayout root and two children: a thumbnail image
 * and a title. Either inflate overload creates the view and passes it to bind. bind looks up both
 * children by id and builds the binding only when both are found, so neither field is ever null;
 * otherwise it throws naming the missing view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemQuickExampleFvBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvTitle;

    private ItemQuickExampleFvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuickExampleFvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickExampleFvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater with attach false so it can provide layout
        // parameters; the view is added to it below only if the caller asks.
        View root = inflater.inflate(R.layout.item_quick_example_fv, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickExampleFvBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // The image is looked up first, then the title; the first null breaks out of this block
        // past the return with id still on that view. For example, if iv_thumb is found but
        // tv_title is not, the exception names tv_title.
        missingId: {
            id = R.id.iv_thumb;
            ImageView ivThumb = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null; the root must be a LinearLayout
            // or this cast throws.
            return new ItemQuickExampleFvBinding((LinearLayout) rootView, ivThumb, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
