/*
 * Binds the three child views of one list-item layout under a LinearLayout root: one image view
 * and two text views. Either inflate overload creates the view from its layout resource and hands
 * it to bind. bind looks up every child by id before calling the private constructor, so an
 * instance never holds a missing view; the first child that cannot be found ends the binding with
 * an exception.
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

public final class ItemExampleListFvBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvExpr;

    @NonNull
    public final TextView tvTitle;

    private ItemExampleListFvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
            @NonNull TextView tvExpr, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.tvExpr = tvExpr;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExampleListFvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExampleListFvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so it can supply layout
        // parameters without the view being added; the view is added by hand below only when the
        // caller asks.
        View root = inflater.inflate(R.layout.item_example_list_fv, parent, false);
        // With attachToParent true the parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExampleListFvBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Lookups run in a fixed order, and the first null result breaks out of this block and
        // skips the return. For example, if iv_thumb is found but tv_expr is not, id is left at
        // R.id.tv_expr, tv_title is never looked up, and the message names the tv_expr resource.
        missingId: {
            id = R.id.iv_thumb;
            ImageView ivThumb = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tv_expr;
            TextView tvExpr = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvExpr == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null; a root that is not a
            // LinearLayout fails this cast.
            return new ItemExampleListFvBinding((LinearLayout) rootView, ivThumb, tvExpr, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
