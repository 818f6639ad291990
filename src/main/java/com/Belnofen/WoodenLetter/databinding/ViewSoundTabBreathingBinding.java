/*
 * Turns the view_sound_tab_breathing layout into one typed object that holds its fourteen required
 * child views under a NestedScrollView root. Both inflate overloads end in bind. bind looks up
 * each child by resource ID, casts it to its widget type and passes them all to the private
 * constructor. A missing child stops the lookups at once and throws an exception naming that ID.
 * So a caller gets either a binding with every field set or no binding at all.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.BreathingView;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/** A view binding for the view_sound_tab_breathing layout. */
public final class ViewSoundTabBreathingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the root to NestedScrollView, so
     * the layout's top element must be that type.
     */
    @NonNull private final NestedScrollView rootView;

    /**
     * bind casts the view found under breathing_view to BreathingView, so the layout must declare
     * that class under this ID.
     */
    @NonNull public final BreathingView breathingView;

    @NonNull public final MaterialButton btnToggleBreathing;

    @NonNull public final TextView chipDuration10;

    @NonNull public final TextView chipDuration3;

    @NonNull public final TextView chipDuration5;

    @NonNull public final TextView chipMethod478;

    @NonNull public final TextView chipMethodBelly;

    @NonNull public final TextView chipMethodBox;

    @NonNull public final TextView chipMethodStress;

    @NonNull public final TextView tvBreathingDesc;

    @NonNull public final TextView tvBreathingStatus;

    @NonNull public final TextView tvBreathingSubtitle;

    @NonNull public final TextView tvBreathingTimer;

    @NonNull public final TextView tvBreathingTitle;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the constructor only stores the references.
     */
    private ViewSoundTabBreathingBinding(@NonNull NestedScrollView rootView,
            @NonNull BreathingView breathingView, @NonNull MaterialButton btnToggleBreathing,
            @NonNull TextView chipDuration10, @NonNull TextView chipDuration3,
            @NonNull TextView chipDuration5, @NonNull TextView chipMethod478,
            @NonNull TextView chipMethodBelly, @NonNull TextView chipMethodBox,
            @NonNull TextView chipMethodStress, @NonNull TextView tvBreathingDesc,
            @NonNull TextView tvBreathingStatus, @NonNull TextView tvBreathingSubtitle,
            @NonNull TextView tvBreathingTimer, @NonNull TextView tvBreathingTitle) {
        this.rootView = rootView;
        this.breathingView = breathingView;
        this.btnToggleBreathing = btnToggleBreathing;
        this.chipDuration10 = chipDuration10;
        this.chipDuration3 = chipDuration3;
        this.chipDuration5 = chipDuration5;
        this.chipMethod478 = chipMethod478;
        this.chipMethodBelly = chipMethodBelly;
        this.chipMethodBox = chipMethodBox;
        this.chipMethodStress = chipMethodStress;
        this.tvBreathingDesc = tvBreathingDesc;
        this.tvBreathingStatus = tvBreathingStatus;
        this.tvBreathingSubtitle = tvBreathingSubtitle;
        this.tvBreathingTimer = tvBreathingTimer;
        this.tvBreathingTitle = tvBreathingTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSoundTabBreathingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSoundTabBreathingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout params,
        // while inflate still returns the layout's own root, not the parent, which bind needs;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.view_sound_tab_breathing, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSoundTabBreathingBinding bind(@NonNull View rootView) {
        // Each step sets this before its lookup, so after a break it holds exactly the ID that was
        // not found.
        int id;
        // Labeled block used as a forward jump: any missing view breaks out to the error path
        // below and skips the constructor, and only the final return leaves normally.
        missingId: {
            id = R.id.breathing_view;
            // A null result counts as a missing ID; a view that is found but has the wrong type
            // throws ClassCastException here instead of reaching the error path.
            BreathingView breathingView = (BreathingView) AppUtils.findChildViewById(id, rootView);
            if (breathingView == null) {
                break missingId;
            }

            id = R.id.btn_toggle_breathing;
            MaterialButton btnToggleBreathing = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (btnToggleBreathing == null) {
                break missingId;
            }

            // Lookups run in field order, so only the first missing view is reported; with
            // chip_duration_3 and chip_method_box both absent, id holds chip_duration_3 at the
            // break.
            id = R.id.chip_duration_10;
            TextView chipDuration10 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipDuration10 == null) {
                break missingId;
            }

            id = R.id.chip_duration_3;
            TextView chipDuration3 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipDuration3 == null) {
                break missingId;
            }

            id = R.id.chip_duration_5;
            TextView chipDuration5 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipDuration5 == null) {
                break missingId;
            }

            id = R.id.chip_method_478;
            TextView chipMethod478 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipMethod478 == null) {
                break missingId;
            }

            id = R.id.chip_method_belly;
            TextView chipMethodBelly = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipMethodBelly == null) {
                break missingId;
            }

            id = R.id.chip_method_box;
            TextView chipMethodBox = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipMethodBox == null) {
                break missingId;
            }

            id = R.id.chip_method_stress;
            TextView chipMethodStress = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipMethodStress == null) {
                break missingId;
            }

            id = R.id.tv_breathing_desc;
            TextView tvBreathingDesc = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvBreathingDesc == null) {
                break missingId;
            }

            id = R.id.tv_breathing_status;
            TextView tvBreathingStatus = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvBreathingStatus == null) {
                break missingId;
            }

            id = R.id.tv_breathing_subtitle;
            TextView tvBreathingSubtitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvBreathingSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_breathing_timer;
            TextView tvBreathingTimer = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvBreathingTimer == null) {
                break missingId;
            }

            id = R.id.tv_breathing_title;
            TextView tvBreathingTitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvBreathingTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the root cast throws
            // ClassCastException if bind got a view that is not a NestedScrollView.
            return new ViewSoundTabBreathingBinding((NestedScrollView) rootView, breathingView,
                    btnToggleBreathing, chipDuration10, chipDuration3, chipDuration5, chipMethod478,
                    chipMethodBelly, chipMethodBox, chipMethodStress, tvBreathingDesc,
                    tvBreathingStatus, tvBreathingSubtitle, tvBreathingTimer, tvBreathingTitle);
        }
        // Turns the saved integer ID into its resource name, so the message names the view instead
        // of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
