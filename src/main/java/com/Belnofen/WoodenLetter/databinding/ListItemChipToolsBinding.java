/*
 * Holds typed references to the six views of the list_item_chip_tools layout, rooted at a
 * ConstraintLayout. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each id in a fixed order and either builds
 * the holder or throws with the name of the first id it could not find. The fields are final, so
 * one instance always refers to the same views.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.chip.ChipGroup;

import app.util.AppUtils;

public final class ListItemChipToolsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView chevron;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    /**
     * This view is found by its own id, while getRoot returns the root view that was passed to
     * bind.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    private ListItemChipToolsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView chevron,
                                     @NonNull ChipGroup chipGroup, @NonNull View line, @NonNull TextView tag,
                                     @NonNull TextView title, @NonNull ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.chipGroup = chipGroup;
        this.line = line;
        this.tag = tag;
        this.title = title;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemChipToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemChipToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Here parent only supplies layout params, and the attaching happens in the next step; a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_chip_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemChipToolsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The order of the checks is also the order of reporting: if both chevron and title are
        // missing, the exception names chevron, because the block is left at the first null.
        missingId: {
            id = R.id.chevron;
            AppCompatImageView chevron = AppUtils.findChildViewById(id, rootView);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.chip_group;
            ChipGroup chipGroup = AppUtils.findChildViewById(id, rootView);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.line;
            View line = AppUtils.findChildViewById(id, rootView);
            if (line == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = AppUtils.findChildViewById(id, rootView);
            if (tag == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = AppUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = AppUtils.findChildViewById(id, rootView);
            if (titleBar == null) {
                break missingId;
            }

            return new ListItemChipToolsBinding((ConstraintLayout) rootView, chevron, chipGroup, line, tag, title,
                    titleBar);
        }
        // This line is reached only through a break, so id holds the id that failed, and
        // getResourceName turns it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
