/*
 * Binds one color swatch list item whose root MaterialCardView also serves as the swatch card,
 * holding a color dot card and a name label. bind checks the two child views, and inflate loads
 * the item layout and optionally adds it to a parent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.ac_2;
import com.google.android.material.card.MaterialCardView;

public final class ListItemIdPhotoColorSwatchBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView cardColorDot;
    public final MaterialCardView cardColorSwatch;
    public final TextView tvColorName;

    private ListItemIdPhotoColorSwatchBinding(MaterialCardView rootView, MaterialCardView cardColorDot, MaterialCardView cardColorSwatch, TextView tvColorName) {
        this.rootView = rootView;
        this.cardColorDot = cardColorDot;
        this.cardColorSwatch = cardColorSwatch;
        this.tvColorName = tvColorName;
    }

    public static ListItemIdPhotoColorSwatchBinding bind(View view) {
        int id = R.id.card_color_dot;
        MaterialCardView cardColorDot = (MaterialCardView) ac_2.a(R.id.card_color_dot, view);
        if (cardColorDot != null) {
            // The root is cast instead of looked up, so cardColorSwatch and rootView end up as the
            // same object. A root of another class throws ClassCastException here, after the dot
            // lookup has already succeeded.
            MaterialCardView cardColorSwatch = (MaterialCardView) view;
            id = R.id.tv_color_name;
            TextView tvColorName = (TextView) ac_2.a(R.id.tv_color_name, view);
            if (tvColorName != null) {
                return new ListItemIdPhotoColorSwatchBinding(cardColorSwatch, cardColorDot, cardColorSwatch, tvColorName);
            }
        }
        // id is still R.id.card_color_dot if the dot was missing, otherwise R.id.tv_color_name, so
        // the message names whichever view failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemIdPhotoColorSwatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it after inflation.
     */
    public static ListItemIdPhotoColorSwatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_id_photo_color_swatch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
