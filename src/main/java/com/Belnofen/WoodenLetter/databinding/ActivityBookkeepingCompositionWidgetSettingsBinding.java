/*
 * Holds typed references to ten views of the activity_bookkeeping_composition_widget_settings
 * layout, whose root is a CoordinatorLayout. inflate creates the tree and hands its root to bind,
 * and bind may also be called on an existing tree. bind resolves the ids one after another, casts
 * each to its declared type and constructs the holder only when all ten exist. The first absent id
 * ends binding with a NullPointerException carrying that id's resource name.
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

public final class ActivityBookkeepingCompositionWidgetSettingsBinding {
  /**
   * The CoordinatorLayout root, taken from the view passed to bind rather than looked up by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bkCompSettingsDays;

  @NonNull
  public final MaterialButton bkCompSettingsDone;

  @NonNull
  public final MaterialButton bkCompSettingsOpen;

  @NonNull
  public final MaterialButton bkCompSettingsPin;

  @NonNull
  public final TextView bkCompSettingsPinHint;

  @NonNull
  public final TextView bkCompSettingsRange;

  @NonNull
  public final MaterialButton bkCompSettingsRefresh;

  /**
   * Typed as the androidx appcompat Toolbar, not the platform android.widget.Toolbar, so the view
   * at this id must be the androidx class for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar bkCompSettingsToolbar;

  @NonNull
  public final TextView bkCompSettingsTotal;

  @NonNull
  public final TextView bkCompSettingsUpdated;

  /**
   * Private: the only caller is bind, which passes views it has already null-checked.
   */
  private ActivityBookkeepingCompositionWidgetSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bkCompSettingsDays, @NonNull MaterialButton bkCompSettingsDone,
      @NonNull MaterialButton bkCompSettingsOpen, @NonNull MaterialButton bkCompSettingsPin,
      @NonNull TextView bkCompSettingsPinHint, @NonNull TextView bkCompSettingsRange,
      @NonNull MaterialButton bkCompSettingsRefresh, @NonNull Toolbar bkCompSettingsToolbar,
      @NonNull TextView bkCompSettingsTotal, @NonNull TextView bkCompSettingsUpdated) {
    this.rootView = rootView;
    this.bkCompSettingsDays = bkCompSettingsDays;
    this.bkCompSettingsDone = bkCompSettingsDone;
    this.bkCompSettingsOpen = bkCompSettingsOpen;
    this.bkCompSettingsPin = bkCompSettingsPin;
    this.bkCompSettingsPinHint = bkCompSettingsPinHint;
    this.bkCompSettingsRange = bkCompSettingsRange;
    this.bkCompSettingsRefresh = bkCompSettingsRefresh;
    this.bkCompSettingsToolbar = bkCompSettingsToolbar;
    this.bkCompSettingsTotal = bkCompSettingsTotal;
    this.bkCompSettingsUpdated = bkCompSettingsUpdated;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookkeepingCompositionWidgetSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookkeepingCompositionWidgetSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_bookkeeping_composition_widget_settings, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookkeepingCompositionWidgetSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Labeled block; any break skips the return and reaches the throw with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.bk_comp_settings_days;
      TextView bkCompSettingsDays = (TextView) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsDays == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_done;
      MaterialButton bkCompSettingsDone = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsDone == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_open;
      MaterialButton bkCompSettingsOpen = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsOpen == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_pin;
      MaterialButton bkCompSettingsPin = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsPin == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_pin_hint;
      TextView bkCompSettingsPinHint = (TextView) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsPinHint == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_range;
      TextView bkCompSettingsRange = (TextView) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsRange == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_refresh;
      MaterialButton bkCompSettingsRefresh = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsRefresh == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_toolbar;
      // Like every lookup here, a view of a different class under this id throws
      // ClassCastException rather than the missing-view error.
      Toolbar bkCompSettingsToolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_total;
      TextView bkCompSettingsTotal = (TextView) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsTotal == null) {
        break missingId;
      }

      id = R.id.bk_comp_settings_updated;
      TextView bkCompSettingsUpdated = (TextView) AppUtils.findChildViewById(id, rootView);
      if (bkCompSettingsUpdated == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      return new ActivityBookkeepingCompositionWidgetSettingsBinding((CoordinatorLayout) rootView,
          bkCompSettingsDays, bkCompSettingsDone, bkCompSettingsOpen, bkCompSettingsPin,
          bkCompSettingsPinHint, bkCompSettingsRange, bkCompSettingsRefresh, bkCompSettingsToolbar,
          bkCompSettingsTotal, bkCompSettingsUpdated);
    }
    // Example: if bk_comp_settings_pin_hint is absent, the days, done, open and pin lookups pass,
    // the fifth breaks with id set to that resource, and only it is named; any later absent views
    // surface on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
