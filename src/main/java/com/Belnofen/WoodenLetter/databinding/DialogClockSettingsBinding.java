/*
 * Binds the dialog_clock_settings layout, giving typed access to two check boxes and a
 * RecyclerView. The inflate overloads create the tree and defer to bind. bind checks the three ids
 * in a fixed order and either returns a fully populated instance or throws with the name of the
 * first absent view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogClockSettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox noDisplaySecondsCheckBox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatCheckBox twelveHourSystemCheckBox;

    private DialogClockSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox noDisplaySecondsCheckBox, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatCheckBox twelveHourSystemCheckBox) {
        this.rootView = rootView;
        this.noDisplaySecondsCheckBox = noDisplaySecondsCheckBox;
        this.recyclerView = recyclerView;
        this.twelveHourSystemCheckBox = twelveHourSystemCheckBox;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClockSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view. The optional addView afterwards is what places it in
        // parent, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_clock_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClockSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id first, then looks up the view and leaves the block on null. The
        // statements after the block therefore run only on failure.
        missingId: {
            id = R.id.no_display_seconds_check_box;
            AppCompatCheckBox noDisplaySecondsCheckBox = (AppCompatCheckBox) AppUtils.findChildViewById(R.id.no_display_seconds_check_box, rootView);
            if (noDisplaySecondsCheckBox == null) {
                break missingId;
            }

            // The id is looked up under the root only, so a RecyclerView with this id elsewhere in
            // the window is not picked up.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.twelve_hour_system_check_box;
            AppCompatCheckBox twelveHourSystemCheckBox = (AppCompatCheckBox) AppUtils.findChildViewById(R.id.twelve_hour_system_check_box, rootView);
            if (twelveHourSystemCheckBox == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new DialogClockSettingsBinding((LinearLayout) rootView, noDisplaySecondsCheckBox, recyclerView,
                    twelveHourSystemCheckBox);
        }
        // With both check boxes present but the list missing, id still holds recycler_view, and
        // the message reads Missing required view with ID: followed by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
