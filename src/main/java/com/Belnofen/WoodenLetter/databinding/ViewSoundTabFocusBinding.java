/*
 * Wraps the view_sound_tab_focus layout in a binding whose NestedScrollView root has six required
 * children: a MaterialButton, four TextViews and a PomodoroView. inflate builds the hierarchy and
 * hands it to bind. bind resolves each child by ID and then either constructs the binding or
 * throws, naming the first ID it could not find.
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
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PomodoroView;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/** A view binding for the view_sound_tab_focus layout. */
public final class ViewSoundTabFocusBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;

    @NonNull public final MaterialButton btnToggleFocus;

    @NonNull public final TextView chipFocus25;

    @NonNull public final TextView chipFocus45;

    @NonNull public final TextView chipFocus60;

    /**
     * The cast in bind requires the layout to declare PomodoroView under pomodoro_view.
     */
    @NonNull public final PomodoroView pomodoroView;

    @NonNull public final TextView tvFocusStatus;

    /**
     * Only bind calls this, after confirming that none of the six children is null.
     */
    private ViewSoundTabFocusBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton btnToggleFocus, @NonNull TextView chipFocus25,
            @NonNull TextView chipFocus45, @NonNull TextView chipFocus60,
            @NonNull PomodoroView pomodoroView, @NonNull TextView tvFocusStatus) {
        this.rootView = rootView;
        this.btnToggleFocus = btnToggleFocus;
        this.chipFocus25 = chipFocus25;
        this.chipFocus45 = chipFocus45;
        this.chipFocus60 = chipFocus60;
        this.pomodoroView = pomodoroView;
        this.tvFocusStatus = tvFocusStatus;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSoundTabFocusBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, the only combination that works without a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSoundTabFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gets the parent's layout params but returns the inflated root
        // itself, which bind must receive; addView below does any attaching.
        View root = inflater.inflate(R.layout.view_sound_tab_focus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSoundTabFocusBinding bind(@NonNull View rootView) {
        int id;
        // A null view breaks out of this block, skipping the return and falling through to the
        // exception.
        missingId: {
            id = R.id.btn_toggle_focus;
            MaterialButton btnToggleFocus = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (btnToggleFocus == null) {
                break missingId;
            }

            id = R.id.chip_focus_25;
            TextView chipFocus25 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipFocus25 == null) {
                break missingId;
            }

            id = R.id.chip_focus_45;
            TextView chipFocus45 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipFocus45 == null) {
                break missingId;
            }

            id = R.id.chip_focus_60;
            TextView chipFocus60 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (chipFocus60 == null) {
                break missingId;
            }

            // If pomodoro_view is missing, id still holds it at the break, so the message names
            // pomodoro_view even though the four earlier views were found.
            id = R.id.pomodoro_view;
            PomodoroView pomodoroView = (PomodoroView) AppUtils.findChildViewById(id, rootView);
            if (pomodoroView == null) {
                break missingId;
            }

            id = R.id.tv_focus_status;
            TextView tvFocusStatus = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvFocusStatus == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a NestedScrollView.
            return new ViewSoundTabFocusBinding((NestedScrollView) rootView, btnToggleFocus,
                    chipFocus25, chipFocus45, chipFocus60, pomodoroView, tvFocusStatus);
        }
        // getResourceName turns the saved integer into the readable resource name used in the
        // thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
