/*
 * Wraps the inflated save layout, whose FrameLayout root holds one MaterialButton. inflate hands
 * the root to bind, which finds the button by ID and throws with its resource name if it is
 * absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/** ViewBinding bound to {@code R.layout.view_weight_entry_save}. */
public final class ViewWeightEntrySaveBinding {

    private final FrameLayout rootView;
    public final MaterialButton weightEntrySave;

    private ViewWeightEntrySaveBinding(FrameLayout rootView, MaterialButton weightEntrySave) {
        this.rootView = rootView;
        this.weightEntrySave = weightEntrySave;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeightEntrySaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ViewWeightEntrySaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_weight_entry_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWeightEntrySaveBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; id only feeds the error message.
        int id;
        id = R.id.weight_entry_save;
        MaterialButton weightEntrySave = (MaterialButton) AppUtils.findChildViewById(R.id.weight_entry_save,
                rootView);
        if (weightEntrySave == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast follows the button check, so a root that is not a FrameLayout throws
        // ClassCastException only after the button was found.
        return new ViewWeightEntrySaveBinding((FrameLayout) rootView, weightEntrySave);
    }
}
