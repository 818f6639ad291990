/*
 * Binds an entry layout with a LinearLayout root and three children: an icon, a subtitle text view
 * and a title of type CategoryTitleView. It uses the same three child ids as ItemMineEntryBinding
 * but a different layout resource, so the title field is typed differently. Either inflate
 * overload creates the view and passes it to bind, which looks up each child in order and builds
 * the binding only when all are present, so no field is ever null.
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
import com.Belnofen.WoodenLetter.ui.shell.CategoryTitleView;

import app.util.AppUtils;

public final class ItemMineGalleryEntryBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMineItemIcon;

    @NonNull
    public final TextView tvMineItemSubtitle;

    @NonNull
    public final CategoryTitleView tvMineItemTitle;

    private ItemMineGalleryEntryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMineItemIcon, @NonNull TextView tvMineItemSubtitle,
            @NonNull CategoryTitleView tvMineItemTitle) {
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
    public static ItemMineGalleryEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineGalleryEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater with attach false so it can provide layout
        // parameters; the view is attached below only if attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_gallery_entry, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineGalleryEntryBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Lookups run icon, then subtitle, then title, and the first null breaks out past the
        // return with id still on that view. For example, a missing subtitle leaves id at
        // R.id.tv_mine_item_subtitle, and the title is not looked up.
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
            // The view with this id in this layout must be a CategoryTitleView; a plain TextView
            // there would pass the null check's lookup but fail this cast with a
            // ClassCastException.
            CategoryTitleView tvMineItemTitle = (CategoryTitleView) AppUtils.findChildViewById(id, rootView);
            if (tvMineItemTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the root must be a
            // LinearLayout or this cast throws.
            return new ItemMineGalleryEntryBinding((LinearLayout) rootView, ivMineItemIcon,
                    tvMineItemSubtitle, tvMineItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
