/*
 * Binds the bookkeeping widget settings screen, whose root is a CoordinatorLayout, to typed fields
 * for its buttons, text views and toolbar. inflate builds the tree from
 * R.layout.activity_bookkeeping_widget_settings, optionally adds it to a parent, then hands it to
 * bind. bind looks up each child through AppUtils.findChildViewById in a fixed order. It builds
 * the binding only when all lookups return non-null views, so callers can use every field without
 * checking for null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class ActivityBookkeepingWidgetSettingsBinding {

    /**
     * Private and returned by getRoot and getRootLayout; unlike the child fields, it is not looked
     * up but is the view passed to bind.
     */
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton bkWidgetSettingsDone;

    @NonNull
    public final MaterialButton bkWidgetSettingsOpen;

    @NonNull
    public final MaterialButton bkWidgetSettingsPin;

    @NonNull
    public final TextView bkWidgetSettingsPinHint;

    @NonNull
    public final TextView bkWidgetSettingsRange;

    @NonNull
    public final MaterialButton bkWidgetSettingsRefresh;

    @NonNull
    public final TextView bkWidgetSettingsToday;

    @NonNull
    public final Toolbar bkWidgetSettingsToolbar;

    @NonNull
    public final TextView bkWidgetSettingsUpdated;

    @NonNull
    public final TextView bkWidgetSettingsWeek;

    /**
     * Private, so instances come only from bind, which hands over each view only after checking it
     * is not null.
     */
    private ActivityBookkeepingWidgetSettingsBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton bkWidgetSettingsDone,
            @NonNull MaterialButton bkWidgetSettingsOpen,
            @NonNull MaterialButton bkWidgetSettingsPin,
            @NonNull TextView bkWidgetSettingsPinHint,
            @NonNull TextView bkWidgetSettingsRange,
            @NonNull MaterialButton bkWidgetSettingsRefresh,
            @NonNull TextView bkWidgetSettingsToday,
            @NonNull Toolbar bkWidgetSettingsToolbar,
            @NonNull TextView bkWidgetSettingsUpdated,
            @NonNull TextView bkWidgetSettingsWeek) {
        this.rootView = rootView;
        this.bkWidgetSettingsDone = bkWidgetSettingsDone;
        this.bkWidgetSettingsOpen = bkWidgetSettingsOpen;
        this.bkWidgetSettingsPin = bkWidgetSettingsPin;
        this.bkWidgetSettingsPinHint = bkWidgetSettingsPinHint;
        this.bkWidgetSettingsRange = bkWidgetSettingsRange;
        this.bkWidgetSettingsRefresh = bkWidgetSettingsRefresh;
        this.bkWidgetSettingsToday = bkWidgetSettingsToday;
        this.bkWidgetSettingsToolbar = bkWidgetSettingsToolbar;
        this.bkWidgetSettingsUpdated = bkWidgetSettingsUpdated;
        this.bkWidgetSettingsWeek = bkWidgetSettingsWeek;
    }

    /**
     * Returns the CoordinatorLayout root widened to View, which is the form setContentView takes.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Leaves the root unattached; the caller is expected to attach it, usually with
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityBookkeepingWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookkeepingWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // false keeps the inflater from attaching while still using parent for layout params; the
        // explicit addView below attaches only when asked, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.activity_bookkeeping_widget_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Validation runs after any attachment, so a failing bind can leave an already attached
        // root in the parent.
        return bind(root);
    }

    /**
     * The lookup order decides which ID is reported when several are missing: the first one in
     * this sequence wins.
     */
    @NonNull
    public static ActivityBookkeepingWidgetSettingsBinding bind(@NonNull View rootView) {
        // Declared without a value; each step assigns it before its lookup, so it is always set
        // before any break can use it.
        int id;
        missingId:
        {
            // Each lookup pairs an ID assignment with a null check; an added view needs all three
            // steps plus a constructor parameter to be reported correctly.
            id = R.id.bk_widget_settings_done;
            // A view with this ID but an incompatible class makes the cast throw
            // ClassCastException rather than the missing-view error.
            MaterialButton bkWidgetSettingsDone = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsDone == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_open;
            MaterialButton bkWidgetSettingsOpen = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsOpen == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_pin;
            MaterialButton bkWidgetSettingsPin = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsPin == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_pin_hint;
            TextView bkWidgetSettingsPinHint = (TextView) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsPinHint == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_range;
            TextView bkWidgetSettingsRange = (TextView) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsRange == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_refresh;
            MaterialButton bkWidgetSettingsRefresh = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsRefresh == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_today;
            TextView bkWidgetSettingsToday = (TextView) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsToday == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_toolbar;
            Toolbar bkWidgetSettingsToolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsToolbar == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_updated;
            TextView bkWidgetSettingsUpdated = (TextView) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsUpdated == null) {
                break missingId;
            }

            id = R.id.bk_widget_settings_week;
            TextView bkWidgetSettingsWeek = (TextView) AppUtils.findChildViewById(id, rootView);
            if (bkWidgetSettingsWeek == null) {
                break missingId;
            }

            // The root has to be a CoordinatorLayout or this cast throws; it is cast only after
            // all child checks pass.
            return new ActivityBookkeepingWidgetSettingsBinding((CoordinatorLayout) rootView,
                    bkWidgetSettingsDone, bkWidgetSettingsOpen, bkWidgetSettingsPin,
                    bkWidgetSettingsPinHint, bkWidgetSettingsRange, bkWidgetSettingsRefresh,
                    bkWidgetSettingsToday, bkWidgetSettingsToolbar, bkWidgetSettingsUpdated,
                    bkWidgetSettingsWeek);
        }
        // Reached only by a break; getResourceName turns the failing ID into its full resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // NullPointerException is the signal for a missing view, and its message carries the
        // failing ID's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
