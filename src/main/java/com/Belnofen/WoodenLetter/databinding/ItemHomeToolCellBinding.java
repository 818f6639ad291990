/*
 * Binds the six child views of a cell layout with a LinearLayout root: a tool icon, the frame that
 * holds it, a name label and three image views used as dots. The inflate overloads create the view
 * from its layout and pass it to bind, which finds each child by id in a fixed order. Only when
 * every child is present is the private constructor called, so all fields are non-null; otherwise
 * bind throws with the name of the first missing view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemHomeToolCellBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivToolIcon;

    /**
     * Typed as FrameLayout, so the view with this id in the layout must be a FrameLayout or the
     * cast in bind throws.
     */
    @NonNull
    public final FrameLayout toolIconContainer;

    @NonNull
    public final TextView tvToolName;

    @NonNull
    public final ImageView vFavoriteDot;

    @NonNull
    public final ImageView vNewDot;

    @NonNull
    public final ImageView vVipDot;

    private ItemHomeToolCellBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivToolIcon, @NonNull FrameLayout toolIconContainer,
            @NonNull TextView tvToolName, @NonNull ImageView vFavoriteDot,
            @NonNull ImageView vNewDot, @NonNull ImageView vVipDot) {
        this.rootView = rootView;
        this.ivToolIcon = ivToolIcon;
        this.toolIconContainer = toolIconContainer;
        this.tvToolName = tvToolName;
        this.vFavoriteDot = vFavoriteDot;
        this.vNewDot = vNewDot;
        this.vVipDot = vVipDot;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeToolCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeToolCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater with attach false so it can provide layout
        // parameters; the view is only added to it below when the caller asks for that.
        View root = inflater.inflate(R.layout.item_home_tool_cell, parent, false);
        // A true attachToParent with a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeToolCellBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // The first null lookup breaks out of this block past the return, with id still set to
        // that view. For example, if the icon, container, name and favorite dot are all found but
        // v_new_dot is not, id is R.id.v_new_dot, v_vip_dot is never looked up, and the message
        // names v_new_dot.
        missingId: {
            id = R.id.iv_tool_icon;
            ImageView ivToolIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (ivToolIcon == null) {
                break missingId;
            }

            id = R.id.tool_icon_container;
            FrameLayout toolIconContainer = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (toolIconContainer == null) {
                break missingId;
            }

            id = R.id.tv_tool_name;
            TextView tvToolName = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvToolName == null) {
                break missingId;
            }

            id = R.id.v_favorite_dot;
            ImageView vFavoriteDot = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (vFavoriteDot == null) {
                break missingId;
            }

            id = R.id.v_new_dot;
            ImageView vNewDot = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (vNewDot == null) {
                break missingId;
            }

            id = R.id.v_vip_dot;
            ImageView vVipDot = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (vVipDot == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null; a root of any type other than
            // LinearLayout fails this cast.
            return new ItemHomeToolCellBinding((LinearLayout) rootView, ivToolIcon,
                    toolIconContainer, tvToolName, vFavoriteDot, vNewDot, vVipDot);
        }
        // The id left by the break is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
