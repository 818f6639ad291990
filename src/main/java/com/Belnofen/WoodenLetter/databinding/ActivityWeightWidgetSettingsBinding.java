/*
 * Binds the weight widget settings layout: a coordinator root holding a done button and a toolbar.
 * Either inflate overload leads to bind, which looks both views up by id, done button first. It
 * throws, naming the first view that is absent, before it would build the binding.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class ActivityWeightWidgetSettingsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton wtWidgetSettingsDone;

  @NonNull
  public final Toolbar wtWidgetSettingsToolbar;

  private ActivityWeightWidgetSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton wtWidgetSettingsDone, @NonNull Toolbar wtWidgetSettingsToolbar) {
    this.rootView = rootView;
    this.wtWidgetSettingsDone = wtWidgetSettingsDone;
    this.wtWidgetSettingsToolbar = wtWidgetSettingsToolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weight_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightWidgetSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id holding that view's id, so the toolbar is not
    // searched when the done button is missing.
    missingId: {
      id = R.id.wt_widget_settings_done;
      MaterialButton wtWidgetSettingsDone = AppUtils.findChildViewById(id, rootView);
      if (wtWidgetSettingsDone == null) {
        break missingId;
      }

      id = R.id.wt_widget_settings_toolbar;
      Toolbar wtWidgetSettingsToolbar = AppUtils.findChildViewById(id, rootView);
      if (wtWidgetSettingsToolbar == null) {
        break missingId;
      }

      // The root must be a coordinator layout, or this cast throws ClassCastException.
      return new ActivityWeightWidgetSettingsBinding((CoordinatorLayout) rootView,
          wtWidgetSettingsDone, wtWidgetSettingsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
