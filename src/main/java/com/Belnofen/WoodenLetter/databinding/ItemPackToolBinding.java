/*
 * Binds a tool-row layout with a LinearLayout root and four children: an icon, two text views and
 * a divider. The inflate overloads build the view from the layout and pass it to bind. bind looks
 * up each child by id in a fixed order and calls the private constructor only once all four are
 * found, so every field is non-null. It throws with the resource name of the first missing view
 * otherwise.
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

public final class ItemPackToolBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemIcon;

    @NonNull
    public final TextView tvItemIntro;

    @NonNull
    public final TextView tvItemName;

    /**
     * Typed as a plain View, so any kind of view with this id is accepted; bind does no cast for
     * it, unlike the other three children.
     */
    @NonNull
    public final View vItemDivider;

    private ItemPackToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemIcon,
            @NonNull TextView tvItemIntro, @NonNull TextView tvItemName,
            @NonNull View vItemDivider) {
        this.rootView = rootView;
        this.ivItemIcon = ivItemIcon;
        this.tvItemIntro = tvItemIntro;
        this.tvItemName = tvItemName;
        this.vItemDivider = vItemDivider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPackToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater give the view the parent's layout
        // parameters without adding it; adding happens below only on request.
        View root = inflater.inflate(R.layout.item_pack_tool, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackToolBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // A null lookup breaks out of this block past the return, leaving id on the view that
        // failed. For example, if the icon, intro and name are found but v_item_divider is not, id
        // is R.id.v_item_divider and the exception names it.
        missingId: {
            id = R.id.iv_item_icon;
            ImageView ivItemIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (ivItemIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_intro;
            TextView tvItemIntro = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvItemIntro == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.v_item_divider;
            View vItemDivider = AppUtils.findChildViewById(id, rootView);
            if (vItemDivider == null) {
                break missingId;
            }

            // Only reached when all four children were found; the root must be a LinearLayout or
            // this cast throws.
            return new ItemPackToolBinding((LinearLayout) rootView, ivItemIcon, tvItemIntro,
                    tvItemName, vItemDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
