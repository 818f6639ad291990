/*
 * Binds the acitivity_object_count_detection_result layout to typed fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up seven child views by
 * resource ID, casts the root to FrameLayout and hands everything to the private constructor. If
 * any lookup returns null, bind throws instead of returning a partial binding, so every public
 * field of a returned instance is non-null and is never reassigned.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.objectcount.BBoxView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util.AppUtils;

public final class AcitivityObjectCountDetectionResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed FrameLayout because bind casts the view it receives, so a root of
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BBoxView bbox;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SwitchMaterial lowLevelSwitch;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView subtitle;

  private AcitivityObjectCountDetectionResultBinding(@NonNull FrameLayout rootView,
      @NonNull BBoxView bbox, @NonNull ConstraintLayout group,
      @NonNull AppCompatImageView image, @NonNull SwitchMaterial lowLevelSwitch,
      @NonNull TextView name, @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.bbox = bbox;
    this.group = group;
    this.image = image;
    this.lowLevelSwitch = lowLevelSwitch;
    this.name = name;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityObjectCountDetectionResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityObjectCountDetectionResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params and attaching
    // is done by addView below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.acitivity_object_count_detection_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityObjectCountDetectionResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // absent view in this fixed order.
    missingId: {
      id = R.id.bbox;
      BBoxView bbox = AppUtils.findChildViewById(id, rootView);
      if (bbox == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = AppUtils.findChildViewById(id, rootView);
      if (group == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.low_level_switch;
      SwitchMaterial lowLevelSwitch = AppUtils.findChildViewById(id, rootView);
      if (lowLevelSwitch == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = AppUtils.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      return new AcitivityObjectCountDetectionResultBinding((FrameLayout) rootView, bbox, group,
          image, lowLevelSwitch, name, progressBar, subtitle);
    }
    // getResourceName gives the package:type/entry form, so a missing bbox yields a message ending
    // in id/bbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
