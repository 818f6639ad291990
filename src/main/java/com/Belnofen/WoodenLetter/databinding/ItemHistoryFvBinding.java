/*
 * Binds the seven child views of a list-item layout with a LinearLayout root, three image views
 * and four text views, to public final fields. The inflate overloads create the view from its
 * layout and hand it to bind. bind is the only caller of the private constructor, so every field
 * is non-null once an instance exists. bind checks the children one at a time in a fixed order and
 * stops at the first one it cannot find, throwing with that view's resource name.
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

public final class ItemHistoryFvBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ImageView btnFavorite;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvExpr;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemHistoryFvBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
            @NonNull ImageView btnFavorite, @NonNull ImageView ivThumb, @NonNull TextView tvExpr,
            @NonNull TextView tvMode, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnFavorite = btnFavorite;
        this.ivThumb = ivThumb;
        this.tvExpr = tvExpr;
        this.tvMode = tvMode;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryFvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryFvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater use it for layout parameters
        // without adding the view; adding happens below only on request.
        View root = inflater.inflate(R.layout.item_history_fv, parent, false);
        // Callers that pass attachToParent as true must also pass a non-null parent, since addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryFvBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Each lookup sets id before it runs, so a break always leaves id on the view that failed.
        // For example, if btn_delete and btn_favorite are found but iv_thumb is null, id stays at
        // R.id.iv_thumb, tv_expr through tv_title are never looked up, and the exception names
        // iv_thumb.
        missingId: {
            id = R.id.btn_delete;
            ImageView btnDelete = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_favorite;
            ImageView btnFavorite = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (btnFavorite == null) {
                break missingId;
            }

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

            id = R.id.tv_mode;
            TextView tvMode = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root itself must be a
            // LinearLayout or this cast throws a ClassCastException.
            return new ItemHistoryFvBinding((LinearLayout) rootView, btnDelete, btnFavorite,
                    ivThumb, tvExpr, tvMode, tvTime, tvTitle);
        }
        // getResourceName turns the numeric id left by the break into its resource name, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
