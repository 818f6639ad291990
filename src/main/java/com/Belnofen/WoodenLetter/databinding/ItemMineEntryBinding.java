/*
 * Binds an entry layout with a LinearLayout root and three children: an icon and two text views.
 * Either inflate overload creates the view from its layout and passes it to bind. bind looks up
 * the icon, the subtitle and the title in that order and builds the binding only when all three
 * exist, so no field is ever null; a missing child raises an exception naming it.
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

public final class ItemMineEntryBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMineItemIcon;

    @NonNull
    public final TextView tvMineItemSubtitle;

    @NonNull
    public final TextView tvMineItemTitle;

    private ItemMineEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMineItemIcon,
            @NonNull TextView tvMineItemSubtitle, @NonNull TextView tvMineItemTitle) {
        this.rootView = rootView;
        this.ivMineItemIcon = ivMineItemIcon;
        this.tvMineItemSubtitle = tvMineItemSubtitle;
        this.tvMineItemTitle = tvMineItemTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater with attach false, which lets it supply layout
        // parameters without adding the view; adding is done below only when requested.
        View root = inflater.inflate(R.layout.item_mine_entry, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineEntryBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // A null lookup breaks out past the return, leaving id on the failed view. For example, if
        // the icon and subtitle are found but tv_mine_item_title is not, the exception names
        // tv_mine_item_title.
        missingId: {
            id = R.id.iv_mine_item_icon;
            ImageView ivMineItemIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (ivMineItemIcon == null) {
                break missingId;
            }

            id = R.id.tv_mine_item_subtitle;
            TextView tvMineItemSubtitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvMineItemSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_mine_item_title;
            TextView tvMineItemTitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvMineItemTitle == null) {
                break missingId;
            }

            // Only reached when all three children were found; the root must be a LinearLayout or
            // this cast throws.
            return new ItemMineEntryBinding((LinearLayout) rootView, ivMineItemIcon,
                    tvMineItemSubtitle, tvMineItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
