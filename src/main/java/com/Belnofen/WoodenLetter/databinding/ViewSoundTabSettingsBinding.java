/*
 * Holds the views of the view_sound_tab_settings layout: a NestedScrollView root, one
 * MaterialButton and six TextViews. inflate builds the hierarchy, adds it to a parent if asked,
 * and hands it to bind. bind looks up each child by ID in declaration order and fails on the first
 * one it cannot find. Once construction succeeds, every public field is final and non-null.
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
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/** A view binding for the view_sound_tab_settings layout. */
public final class ViewSoundTabSettingsBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;

    @NonNull public final MaterialButton btnCancelTimer;

    @NonNull public final TextView chipTimer15;

    @NonNull public final TextView chipTimer30;

    @NonNull public final TextView chipTimer45;

    @NonNull public final TextView chipTimer60;

    @NonNull public final TextView tvTimerCountdown;

    @NonNull public final TextView tvTimerStatus;

    /**
     * Reachable only from bind, so callers never see a partly filled binding.
     */
    private ViewSoundTabSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton btnCancelTimer, @NonNull TextView chipTimer15,
            @NonNull TextView chipTimer30, @NonNull TextView chipTimer45,
            @NonNull TextView chipTimer60, @NonNull TextView tvTimerCountdown,
            @NonNull TextView tvTimerStatus) {
        this.rootView = rootView;
        this.btnCancelTimer = btnCancelTimer;
        this.chipTimer15 = chipTimer15;
        this.chipTimer30 = chipTimer30;
        this.chipTimer45 = chipTimer45;
        this.chipTimer60 = chipTimer60;
        this.tvTimerCountdown = tvTimerCountdown;
        this.tvTimerStatus = tvTimerStatus;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSoundTabSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a container; the new root has no parent and no layout
        // params taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSoundTabSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params, so inflate returns the new root rather than parent
        // and bind gets the view it expects.
        View root = inflater.inflate(R.layout.view_sound_tab_settings, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSoundTabSettingsBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup, so the error path after the block can name the view that
        // failed.
        int id;
        missingId: {
            id = R.id.btn_cancel_timer;
            MaterialButton btnCancelTimer = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (btnCancelTimer == null) {
                break missingId;
            }

            id = R.id.chip_timer_15;
            TextView chipTimer15 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipTimer15 == null) {
                break missingId;
            }

            id = R.id.chip_timer_30;
            TextView chipTimer30 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipTimer30 == null) {
                break missingId;
            }

            id = R.id.chip_timer_45;
            TextView chipTimer45 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipTimer45 == null) {
                break missingId;
            }

            // For example, if only chip_timer_60 is missing, the first four lookups succeed, id is
            // set to chip_timer_60, and the break carries that ID to the message.
            id = R.id.chip_timer_60;
            TextView chipTimer60 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipTimer60 == null) {
                break missingId;
            }

            id = R.id.tv_timer_countdown;
            TextView tvTimerCountdown = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvTimerCountdown == null) {
                break missingId;
            }

            id = R.id.tv_timer_status;
            TextView tvTimerStatus = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvTimerStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // NestedScrollView.
            return new ViewSoundTabSettingsBinding((NestedScrollView) rootView, btnCancelTimer,
                    chipTimer15, chipTimer30, chipTimer45, chipTimer60, tvTimerCountdown,
                    tvTimerStatus);
        }
        // Runs only after a break, turning the saved integer ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
