/*
 * Binds the settings layout activity_flip_clock_widget_settings to fields named with the valvaRex
 * prefix, while the layout and its ids use flip_clock names. Inflate builds the tree and calls
 * bind. Bind looks up eight ids in order under a LinearLayout root and passes the views to the
 * private constructor by position. A missing id throws with the flip_clock resource name, not the
 * field name, so searching for the reported name leads to the R.id reference in bind rather than
 * to a field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import views.ViewFinder;

public final class ActivityValvaRexWidgetSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox valvaRexSettings24Hour;

  /**
   * valvaRexSettingsBlack and valvaRexSettingsIvory are bound separately from
   * valvaRexSettingsThemes. Bind only requires that the lookup for each id returns a view; it does
   * not check how they relate to the RadioGroup.
   */
  @NonNull
  public final RadioButton valvaRexSettingsBlack;

  @NonNull
  public final RadioButton valvaRexSettingsIvory;

  @NonNull
  public final FrameLayout valvaRexSettingsPreview;

  /**
   * Typed as MaterialButton, so the layout must supply that type for this id or the cast in bind
   * fails.
   */
  @NonNull
  public final MaterialButton valvaRexSettingsSave;

  @NonNull
  public final SwitchCompat valvaRexSettingsShowSeconds;

  @NonNull
  public final RadioGroup valvaRexSettingsThemes;

  @NonNull
  public final Toolbar valvaRexSettingsToolbar;

  private ActivityValvaRexWidgetSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox valvaRexSettings24Hour, @NonNull RadioButton valvaRexSettingsBlack,
      @NonNull RadioButton valvaRexSettingsIvory, @NonNull FrameLayout valvaRexSettingsPreview,
      @NonNull MaterialButton valvaRexSettingsSave,
      @NonNull SwitchCompat valvaRexSettingsShowSeconds,
      @NonNull RadioGroup valvaRexSettingsThemes, @NonNull Toolbar valvaRexSettingsToolbar) {
    this.rootView = rootView;
    this.valvaRexSettings24Hour = valvaRexSettings24Hour;
    this.valvaRexSettingsBlack = valvaRexSettingsBlack;
    this.valvaRexSettingsIvory = valvaRexSettingsIvory;
    this.valvaRexSettingsPreview = valvaRexSettingsPreview;
    this.valvaRexSettingsSave = valvaRexSettingsSave;
    this.valvaRexSettingsShowSeconds = valvaRexSettingsShowSeconds;
    this.valvaRexSettingsThemes = valvaRexSettingsThemes;
    this.valvaRexSettingsToolbar = valvaRexSettingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValvaRexWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValvaRexWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is activity_flip_clock_widget_settings, not a name derived from
    // this class, so the two are linked only by this reference. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_flip_clock_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValvaRexWidgetSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order: 24_hour, black, ivory, preview, save, show_seconds, themes,
      // toolbar. The first absent one decides the message.
      id = R.id.flip_clock_settings_24_hour;
      CheckBox valvaRexSettings24Hour = (CheckBox) ViewFinder.findChildViewById(id, rootView);
      if (valvaRexSettings24Hour == null) {
        break missingId;
      }

      id = R.id.flip_clock_settings_black;
      RadioButton valvaRexSettingsBlack = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (valvaRexSettingsBlack == null) {
        break missingId;
      }

      id = R.id.flip_clock_settings_ivory;
      RadioButton valvaRexSettingsIvory = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (valvaRexSettingsIvory == null) {
        break missingId;
      }

      id = R.id.flip_clock_settings_preview;
      FrameLayout valvaRexSettingsPreview = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (valvaRexSettingsPreview == null) {
        break missingId;
      }

      id = R.id.flip_clock_settings_save;
      MaterialButton valvaRexSettingsSave = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (valvaRexSettingsSave == null) {
        break missingId;
      }

      id = R.id.flip_clock_settings_show_seconds;
      // A view with this id that is not a SwitchCompat throws ClassCastException here instead of
      // reaching the missing-view message.
      SwitchCompat valvaRexSettingsShowSeconds = (SwitchCompat) ViewFinder.findChildViewById(id, rootView);
      if (valvaRexSettingsShowSeconds == null) {
        break missingId;
      }

      id = R.id.flip_clock_settings_themes;
      RadioGroup valvaRexSettingsThemes = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (valvaRexSettingsThemes == null) {
        break missingId;
      }

      id = R.id.flip_clock_settings_toolbar;
      Toolbar valvaRexSettingsToolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (valvaRexSettingsToolbar == null) {
        break missingId;
      }

      // Ids map to fields only by argument position. Because the two RadioButton arguments share a
      // type, swapping them would compile yet bind the black view to the ivory field.
      return new ActivityValvaRexWidgetSettingsBinding((LinearLayout) rootView,
          valvaRexSettings24Hour, valvaRexSettingsBlack, valvaRexSettingsIvory,
          valvaRexSettingsPreview, valvaRexSettingsSave, valvaRexSettingsShowSeconds,
          valvaRexSettingsThemes, valvaRexSettingsToolbar);
    }
    // Turns the id from the failed step into a readable resource name; it will carry the
    // flip_clock prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
