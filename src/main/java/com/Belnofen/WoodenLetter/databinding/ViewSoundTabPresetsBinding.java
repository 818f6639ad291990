/*
 * Binds the view_sound_tab_presets layout, a LinearLayout root holding a MaterialButton and a
 * RecyclerView, into one typed object. inflate creates the views and passes the root to bind. bind
 * fetches both children by ID and throws, naming the ID, if either is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/** A view binding for the view_sound_tab_presets layout. */
public final class ViewSoundTabPresetsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final MaterialButton btnSaveCurrentMix;

    @NonNull public final RecyclerView rvPresetsList;

    /**
     * Private; bind supplies the arguments only after both lookups returned non-null views.
     */
    private ViewSoundTabPresetsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnSaveCurrentMix, @NonNull RecyclerView rvPresetsList) {
        this.rootView = rootView;
        this.btnSaveCurrentMix = btnSaveCurrentMix;
        this.rvPresetsList = rvPresetsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSoundTabPresetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSoundTabPresetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens in the next step, so root
        // stays the layout's own top view.
        View root = inflater.inflate(R.layout.view_sound_tab_presets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSoundTabPresetsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_save_current_mix;
            MaterialButton btnSaveCurrentMix = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (btnSaveCurrentMix == null) {
                break missingId;
            }

            // Reached only if btn_save_current_mix was found; id now switches to rv_presets_list,
            // so a failure here is reported under that name.
            id = R.id.rv_presets_list;
            RecyclerView rvPresetsList = (RecyclerView) AppUtils.findChildViewById(id, rootView);
            if (rvPresetsList == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so bind must get this layout's root and not one of
            // its children.
            return new ViewSoundTabPresetsBinding((LinearLayout) rootView, btnSaveCurrentMix,
                    rvPresetsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
