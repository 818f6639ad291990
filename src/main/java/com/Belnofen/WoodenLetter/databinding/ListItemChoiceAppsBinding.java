/*
 * Wraps the list_item_choice_apps layout: a ConstraintLayout root that holds a ChipGroup, an icon
 * image, an intro text and a title. The static inflate overloads build the view tree and delegate
 * to bind. bind resolves the four ids in turn and either returns a holder with all of them or
 * throws, naming the first one that is absent.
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

public final class ListItemChoiceAppsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView introTvw;

    @NonNull
    public final TextView title;

    private ListItemChoiceAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
                                      @NonNull AppCompatImageView icon, @NonNull TextView introTvw,
                                      @NonNull TextView title) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.icon = icon;
        this.introTvw = introTvw;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemChoiceAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, and the caller is responsible for adding it to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemChoiceAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent. Attachment only happens through addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_choice_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemChoiceAppsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step sets id before it searches, so at the break the variable names the missing
        // view. For example, a layout without intro_tvw passes chip_group and icon, then breaks
        // with id set to R.id.intro_tvw.
        missingId: {
            id = R.id.chip_group;
            ChipGroup chipGroup = AppUtils.findChildViewById(id, rootView);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = AppUtils.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.intro_tvw;
            TextView introTvw = AppUtils.findChildViewById(id, rootView);
            if (introTvw == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = AppUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // If the root is anything other than a ConstraintLayout, this cast throws
            // ClassCastException even though every child was found.
            return new ListItemChoiceAppsBinding((ConstraintLayout) rootView, chipGroup, icon, introTvw, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
