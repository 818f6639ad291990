/*
 * Binds the dialog_favorites layout, exposing a grid container plus two text views for a count and
 * an empty state under a LinearLayout root. bind resolves the grid, then the count text, then the
 * empty text. When all three are found it returns a binding; the first miss ends in a
 * NullPointerException carrying that view's resource name.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * ViewBinding for {@code dialog_favorites.xml}.
 *
 * Access the root via {@link #getRoot()}.
 */
public final class DialogFavoritesBinding {

    private final LinearLayout rootView;

    public final GridLayout  containerFavoritesGrid;
    public final TextView     tvFavDialogCount;
    public final TextView     tvFavDialogEmpty;

    /**
     * Reachable only from bind, which has already checked that all three views are non-null.
     */
    private DialogFavoritesBinding(LinearLayout rootView,
            GridLayout containerFavoritesGrid,
            TextView tvFavDialogCount,
            TextView tvFavDialogEmpty) {
        this.rootView              = rootView;
        this.containerFavoritesGrid = containerFavoritesGrid;
        this.tvFavDialogCount      = tvFavDialogCount;
        this.tvFavDialogEmpty      = tvFavDialogEmpty;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Use when there is no container; the inflated root then receives no layout params derived
     * from a parent.
     */
    @NonNull
    public static DialogFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag passed to the inflater is fixed at false so the inflated root, not the
        // parent, is handed to bind.
        View root = inflater.inflate(R.layout.dialog_favorites, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogFavoritesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message
        int id = R.id.container_favorites_grid;
        // The result is cast to GridLayout, so a different widget type under
        // container_favorites_grid throws ClassCastException.
        GridLayout containerFavoritesGrid = (GridLayout) AppUtils.findChildViewById(R.id.container_favorites_grid, rootView);
        if (containerFavoritesGrid != null) {
            id = R.id.tv_fav_dialog_count;
            TextView tvFavDialogCount = (TextView) AppUtils.findChildViewById(R.id.tv_fav_dialog_count, rootView);
            if (tvFavDialogCount != null) {
                id = R.id.tv_fav_dialog_empty;
                TextView tvFavDialogEmpty = (TextView) AppUtils.findChildViewById(R.id.tv_fav_dialog_empty, rootView);
                if (tvFavDialogEmpty != null) {
                    return new DialogFavoritesBinding((LinearLayout) rootView,
                            containerFavoritesGrid, tvFavDialogCount, tvFavDialogEmpty);
                }
            }
        }
        // Example: if the grid is found but tv_fav_dialog_count is not, id names
        // tv_fav_dialog_count and tv_fav_dialog_empty is never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
