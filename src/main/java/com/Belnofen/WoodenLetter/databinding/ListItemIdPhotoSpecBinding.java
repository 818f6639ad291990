/*
 * Binds one size spec list item. The root MaterialCardView doubles as the spec card, and bind
 * finds its name and resolution labels. Instances exist only through bind, reached directly or
 * from inflate.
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

public final class ListItemIdPhotoSpecBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView cardSpec;
    public final TextView tvSpecName;
    public final TextView tvSpecResolution;

    private ListItemIdPhotoSpecBinding(MaterialCardView rootView, MaterialCardView cardSpec, TextView tvSpecName, TextView tvSpecResolution) {
        this.rootView = rootView;
        this.cardSpec = cardSpec;
        this.tvSpecName = tvSpecName;
        this.tvSpecResolution = tvSpecResolution;
    }

    public static ListItemIdPhotoSpecBinding bind(View view) {
        // The root cast runs before any lookup, so a root of the wrong class fails with
        // ClassCastException before the missing-view checks. cardSpec and rootView end up as the
        // same object.
        MaterialCardView cardSpec = (MaterialCardView) view;
        int id = R.id.tv_spec_name;
        TextView tvSpecName = (TextView) ac_2.a(R.id.tv_spec_name, view);
        if (tvSpecName != null) {
            id = R.id.tv_spec_resolution;
            TextView tvSpecResolution = (TextView) ac_2.a(R.id.tv_spec_resolution, view);
            if (tvSpecResolution != null) {
                return new ListItemIdPhotoSpecBinding(cardSpec, cardSpec, tvSpecName, tvSpecResolution);
            }
        }
        // Names tv_spec_name if it was absent, otherwise tv_spec_resolution, because id is updated
        // just before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemIdPhotoSpecBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null; the root is added through addView only
     * after inflation and before bind.
     */
    public static ListItemIdPhotoSpecBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_id_photo_spec, parent, false);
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
