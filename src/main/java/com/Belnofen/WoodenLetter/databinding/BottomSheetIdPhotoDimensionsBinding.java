/*
 * Binds the bottom sheet that lists ID photo size specs. inflate loads its layout under a
 * LinearLayout root, and bind collects a category ChipGroup, five category chips and the spec
 * RecyclerView into final fields. Instances exist only through bind, which requires all seven
 * views to be present.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.ac_2;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class BottomSheetIdPhotoDimensionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChipGroup cgSpecCategories;
    public final Chip chipCatAll;
    public final Chip chipCatPopular;
    public final Chip chipCatSchool;
    public final Chip chipCatStandard;
    public final Chip chipCatVisa;
    public final RecyclerView rvSpecs;

    private BottomSheetIdPhotoDimensionsBinding(LinearLayout rootView, ChipGroup cgSpecCategories, Chip chipCatAll, Chip chipCatPopular, Chip chipCatSchool, Chip chipCatStandard, Chip chipCatVisa, RecyclerView rvSpecs) {
        this.rootView = rootView;
        this.cgSpecCategories = cgSpecCategories;
        this.chipCatAll = chipCatAll;
        this.chipCatPopular = chipCatPopular;
        this.chipCatSchool = chipCatSchool;
        this.chipCatStandard = chipCatStandard;
        this.chipCatVisa = chipCatVisa;
        this.rvSpecs = rvSpecs;
    }

    /**
     * Lookups follow the field order and end at the first null result. id tracks the lookup now
     * running so the exception can name it; for example, a layout without the visa chip yields a
     * message ending in chip_cat_visa's resource name.
     */
    public static BottomSheetIdPhotoDimensionsBinding bind(View view) {
        int id = R.id.cg_spec_categories;
        ChipGroup cgSpecCategories = (ChipGroup) ac_2.a(R.id.cg_spec_categories, view);
        if (cgSpecCategories != null) {
            id = R.id.chip_cat_all;
            Chip chipCatAll = (Chip) ac_2.a(R.id.chip_cat_all, view);
            if (chipCatAll != null) {
                id = R.id.chip_cat_popular;
                Chip chipCatPopular = (Chip) ac_2.a(R.id.chip_cat_popular, view);
                if (chipCatPopular != null) {
                    id = R.id.chip_cat_school;
                    Chip chipCatSchool = (Chip) ac_2.a(R.id.chip_cat_school, view);
                    if (chipCatSchool != null) {
                        id = R.id.chip_cat_standard;
                        Chip chipCatStandard = (Chip) ac_2.a(R.id.chip_cat_standard, view);
                        if (chipCatStandard != null) {
                            id = R.id.chip_cat_visa;
                            Chip chipCatVisa = (Chip) ac_2.a(R.id.chip_cat_visa, view);
                            if (chipCatVisa != null) {
                                id = R.id.rv_specs;
                                RecyclerView rvSpecs = (RecyclerView) ac_2.a(R.id.rv_specs, view);
                                if (rvSpecs != null) {
                                    // The root must be a LinearLayout, or this cast throws
                                    // ClassCastException even though every child was found.
                                    return new BottomSheetIdPhotoDimensionsBinding((LinearLayout) view, cgSpecCategories, chipCatAll, chipCatPopular, chipCatSchool, chipCatStandard, chipCatVisa, rvSpecs);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BottomSheetIdPhotoDimensionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed when attachToParent is true, because the root is added through
     * addView after inflation rather than by the inflater. Passing parent still lets the inflater
     * give the root matching layout parameters.
     */
    public static BottomSheetIdPhotoDimensionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_id_photo_dimensions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
