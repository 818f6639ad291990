/*
 * Wraps the view_weight_entry layout, a LinearLayout root with one required ScrollView child.
 * inflate creates the view tree and passes it to bind. bind finds the ScrollView by ID and throws
 * with its resource name if it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** A view binding for the view_weight_entry layout. */
public final class ViewWeightEntryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ScrollView weightEntryScroll;

    /**
     * Called only from bind, once the ScrollView lookup has succeeded.
     */
    private ViewWeightEntryBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView weightEntryScroll) {
        this.rootView = rootView;
        this.weightEntryScroll = weightEntryScroll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeightEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWeightEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, so the returned view is the LinearLayout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.view_weight_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWeightEntryBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break can only come from weight_entry_scroll, and that name ends
        // up in the exception.
        missingId: {
            id = R.id.weight_entry_scroll;
            ScrollView weightEntryScroll = (ScrollView) AppUtils.findChildViewById(id, rootView);
            if (weightEntryScroll == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout.
            return new ViewWeightEntryBinding((LinearLayout) rootView, weightEntryScroll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
