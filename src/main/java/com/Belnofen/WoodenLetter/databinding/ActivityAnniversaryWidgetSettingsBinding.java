/*
 * Holds typed references to seventeen child views of the activity_anniversary_widget_settings
 * layout, whose root must be a CoordinatorLayout, so callers reach those views through final
 * fields instead of repeated lookups. Construction runs one way: inflate builds the view tree,
 * bind looks up each required child by ID, and only then does the private constructor store them.
 * A missing child stops binding with a NullPointerException that names its resource, so no
 * instance ever holds a null field. All fields are assigned once and never change.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import util.ViewFinder;

public final class ActivityAnniversaryWidgetSettingsBinding implements ViewBinding {
  /**
   * The inflated root stays private and is reached only through getRoot, which returns it as a
   * CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat annSettingsCalendar;

  /**
   * Declared as a plain View, so bind stores whatever view carries this ID without a cast;
   * annSettingsThemeSwatch is handled the same way.
   */
  @NonNull
  public final View annSettingsCalendarDivider;

  @NonNull
  public final LinearLayout annSettingsCalendarRow;

  @NonNull
  public final TextView annSettingsEmpty;

  @NonNull
  public final RadioGroup annSettingsGroup;

  @NonNull
  public final MaterialButtonToggleGroup annSettingsNight;

  @NonNull
  public final MaterialButton annSettingsNightDark;

  @NonNull
  public final TextView annSettingsNightDesc;

  @NonNull
  public final MaterialButton annSettingsNightFollow;

  @NonNull
  public final MaterialButton annSettingsNightLight;

  @NonNull
  public final MaterialButton annSettingsOpen;

  @NonNull
  public final MaterialButton annSettingsSave;

  @NonNull
  public final LinearLayout annSettingsTheme;

  @NonNull
  public final TextView annSettingsThemeReset;

  @NonNull
  public final TextView annSettingsThemeStatus;

  @NonNull
  public final View annSettingsThemeSwatch;

  @NonNull
  public final Toolbar annSettingsToolbar;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; the constructor itself checks nothing and only stores its arguments.
   */
  private ActivityAnniversaryWidgetSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat annSettingsCalendar, @NonNull View annSettingsCalendarDivider,
      @NonNull LinearLayout annSettingsCalendarRow, @NonNull TextView annSettingsEmpty,
      @NonNull RadioGroup annSettingsGroup, @NonNull MaterialButtonToggleGroup annSettingsNight,
      @NonNull MaterialButton annSettingsNightDark, @NonNull TextView annSettingsNightDesc,
      @NonNull MaterialButton annSettingsNightFollow, @NonNull MaterialButton annSettingsNightLight,
      @NonNull MaterialButton annSettingsOpen, @NonNull MaterialButton annSettingsSave,
      @NonNull LinearLayout annSettingsTheme, @NonNull TextView annSettingsThemeReset,
      @NonNull TextView annSettingsThemeStatus, @NonNull View annSettingsThemeSwatch,
      @NonNull Toolbar annSettingsToolbar) {
    this.rootView = rootView;
    this.annSettingsCalendar = annSettingsCalendar;
    this.annSettingsCalendarDivider = annSettingsCalendarDivider;
    this.annSettingsCalendarRow = annSettingsCalendarRow;
    this.annSettingsEmpty = annSettingsEmpty;
    this.annSettingsGroup = annSettingsGroup;
    this.annSettingsNight = annSettingsNight;
    this.annSettingsNightDark = annSettingsNightDark;
    this.annSettingsNightDesc = annSettingsNightDesc;
    this.annSettingsNightFollow = annSettingsNightFollow;
    this.annSettingsNightLight = annSettingsNightLight;
    this.annSettingsOpen = annSettingsOpen;
    this.annSettingsSave = annSettingsSave;
    this.annSettingsTheme = annSettingsTheme;
    this.annSettingsThemeReset = annSettingsThemeReset;
    this.annSettingsThemeStatus = annSettingsThemeStatus;
    this.annSettingsThemeSwatch = annSettingsThemeSwatch;
    this.annSettingsToolbar = annSettingsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivityAnniversaryWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnniversaryWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from its
    // layout_ attributes. Attach is always false here, and attaching happens below, so bind sees
    // the same detached tree in both cases.
    View root = inflater.inflate(R.layout.activity_anniversary_widget_settings, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnniversaryWidgetSettingsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // The labeled block serves as an early exit. Each null result breaks out to the error path
    // below, and only a full pass reaches the return. Lookups run in a fixed order, so when
    // several views are missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.ann_settings_calendar;
      // Each cast throws ClassCastException if the view with this ID has a different type, which
      // is a separate failure from the missing-view error below.
      SwitchCompat annSettingsCalendar = (SwitchCompat) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsCalendar == null) {
        break missingId;
      }

      id = R.id.ann_settings_calendar_divider;
      View annSettingsCalendarDivider = ViewFinder.findChildViewById(id, rootView);
      if (annSettingsCalendarDivider == null) {
        break missingId;
      }

      id = R.id.ann_settings_calendar_row;
      LinearLayout annSettingsCalendarRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsCalendarRow == null) {
        break missingId;
      }

      id = R.id.ann_settings_empty;
      TextView annSettingsEmpty = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsEmpty == null) {
        break missingId;
      }

      id = R.id.ann_settings_group;
      RadioGroup annSettingsGroup = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsGroup == null) {
        break missingId;
      }

      id = R.id.ann_settings_night;
      MaterialButtonToggleGroup annSettingsNight =
          (MaterialButtonToggleGroup) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsNight == null) {
        break missingId;
      }

      id = R.id.ann_settings_night_dark;
      MaterialButton annSettingsNightDark = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsNightDark == null) {
        break missingId;
      }

      id = R.id.ann_settings_night_desc;
      TextView annSettingsNightDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsNightDesc == null) {
        break missingId;
      }

      id = R.id.ann_settings_night_follow;
      MaterialButton annSettingsNightFollow = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsNightFollow == null) {
        break missingId;
      }

      id = R.id.ann_settings_night_light;
      MaterialButton annSettingsNightLight = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsNightLight == null) {
        break missingId;
      }

      id = R.id.ann_settings_open;
      MaterialButton annSettingsOpen = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsOpen == null) {
        break missingId;
      }

      id = R.id.ann_settings_save;
      MaterialButton annSettingsSave = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsSave == null) {
        break missingId;
      }

      id = R.id.ann_settings_theme;
      LinearLayout annSettingsTheme = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsTheme == null) {
        break missingId;
      }

      id = R.id.ann_settings_theme_reset;
      TextView annSettingsThemeReset = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsThemeReset == null) {
        break missingId;
      }

      id = R.id.ann_settings_theme_status;
      TextView annSettingsThemeStatus = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsThemeStatus == null) {
        break missingId;
      }

      id = R.id.ann_settings_theme_swatch;
      View annSettingsThemeSwatch = ViewFinder.findChildViewById(id, rootView);
      if (annSettingsThemeSwatch == null) {
        break missingId;
      }

      id = R.id.ann_settings_toolbar;
      Toolbar annSettingsToolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (annSettingsToolbar == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityAnniversaryWidgetSettingsBinding((CoordinatorLayout) rootView,
          annSettingsCalendar, annSettingsCalendarDivider, annSettingsCalendarRow,
          annSettingsEmpty, annSettingsGroup, annSettingsNight, annSettingsNightDark,
          annSettingsNightDesc, annSettingsNightFollow, annSettingsNightLight, annSettingsOpen,
          annSettingsSave, annSettingsTheme, annSettingsThemeReset, annSettingsThemeStatus,
          annSettingsThemeSwatch, annSettingsToolbar);
    }
    // Example: if the layout has ann_settings_night but lacks ann_settings_night_dark, the
    // toggle-group lookup passes, the next one returns null, and id still equals
    // R.id.ann_settings_night_dark. The message then ends with a name of the form
    // package:id/ann_settings_night_dark.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
