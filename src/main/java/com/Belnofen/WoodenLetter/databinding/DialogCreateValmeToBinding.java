/*
 * Binds the dialog_create_tomato_clock layout: a name field, a chip group with three chips, a rest
 * time card with its text, and a button. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up the eight children in a fixed order, casting each to its widget
 * type. It builds the binding only when none is missing, and otherwise throws naming the first one
 * absent. All fields are final and non-null once the constructor runs, and getRoot returns the
 * same LinearLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

/** 番茄钟创建弹窗绑定。 */
public final class DialogCreateValmeToBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final Chip customChip;

    @NonNull
    public final Chip default2TimeChip;

    @NonNull
    public final Chip defaultTimeChip;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final MaterialCardView restTimeLayout;

    @NonNull
    public final TextView restTimeText;

    private DialogCreateValmeToBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton button, @NonNull ChipGroup chipGroup, @NonNull Chip customChip,
            @NonNull Chip default2TimeChip, @NonNull Chip defaultTimeChip,
            @NonNull TextInputEditText nameEditText, @NonNull MaterialCardView restTimeLayout,
            @NonNull TextView restTimeText) {
        this.rootView = rootView;
        this.button = button;
        this.chipGroup = chipGroup;
        this.customChip = customChip;
        this.default2TimeChip = default2TimeChip;
        this.defaultTimeChip = defaultTimeChip;
        this.nameEditText = nameEditText;
        this.restTimeLayout = restTimeLayout;
        this.restTimeText = restTimeText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateValmeToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateValmeToBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource inflated here is dialog_create_tomato_clock, and bind expects the
        // ids found in it. The view is never attached by the inflater, so a true attachToParent
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_create_tomato_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateValmeToBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that the failure path after the block can report
        // which view was not found.
        missingId: {
            id = R.id.button;
            MaterialButton button = (MaterialButton) AppUtils.findChildViewById(R.id.button, rootView);
            if (button == null) {
                break missingId;
            }

            // The chip group and the three chips are resolved separately, each directly under the
            // root. The chips are therefore found even though they are children of the group.
            id = R.id.chip_group;
            ChipGroup chipGroup = (ChipGroup) AppUtils.findChildViewById(R.id.chip_group, rootView);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.custom_chip;
            // Each cast assumes the declared widget type. A view with the right id but another
            // class throws ClassCastException instead of the missing-view exception.
            Chip customChip = (Chip) AppUtils.findChildViewById(R.id.custom_chip, rootView);
            if (customChip == null) {
                break missingId;
            }

            id = R.id.default2_time_chip;
            Chip default2TimeChip = (Chip) AppUtils.findChildViewById(R.id.default2_time_chip, rootView);
            if (default2TimeChip == null) {
                break missingId;
            }

            id = R.id.default_time_chip;
            Chip defaultTimeChip = (Chip) AppUtils.findChildViewById(R.id.default_time_chip, rootView);
            if (defaultTimeChip == null) {
                break missingId;
            }

            // A TextInputEditText is required here, not just any EditText, since the cast below
            // targets that class.
            id = R.id.name_edit_text;
            TextInputEditText nameEditText = (TextInputEditText) AppUtils.findChildViewById(R.id.name_edit_text, rootView);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.rest_time_layout;
            // The rest time card and its text are separate fields, so callers can reach the text
            // without searching inside the card.
            MaterialCardView restTimeLayout = (MaterialCardView) AppUtils.findChildViewById(R.id.rest_time_layout, rootView);
            if (restTimeLayout == null) {
                break missingId;
            }

            id = R.id.rest_time_text;
            TextView restTimeText = (TextView) AppUtils.findChildViewById(R.id.rest_time_text, rootView);
            if (restTimeText == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The root cast throws if the
            // layout's top element is not a LinearLayout.
            return new DialogCreateValmeToBinding((LinearLayout) rootView, button, chipGroup,
                    customChip, default2TimeChip, defaultTimeChip, nameEditText, restTimeLayout,
                    restTimeText);
        }
        // For example, if the name field and rest time text are both missing, id still holds
        // name_edit_text, because the block is left at the first failure. The message then names
        // that view only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
