/*
 * Binds the woodbox_crop_controls layout, a LinearLayout root holding ten looked-up controls: four
 * MaterialButtons, three TextViews, a ChipGroup, a HorizontalScrollView and a Slider. bind
 * resolves the ids one after another and stops at the first null, so the exception names that id
 * and no later id is searched. Once a binding exists, every field is final and non-null.
 * cropControls is the root itself, the same object getRoot returns.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;

import app.util.AppUtils;

public final class WoodboxCropControlsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cropAngle;

  @NonNull
  public final LinearLayout cropControls;

  @NonNull
  public final TextView cropDimensions;

  @NonNull
  public final MaterialButton cropMirror;

  @NonNull
  public final TextView cropRatioStatus;

  /**
   * cropRatios and cropRatiosScroll are found by separate lookups from the root, so each is
   * checked on its own; bind does not check how they are nested.
   */
  @NonNull
  public final ChipGroup cropRatios;

  @NonNull
  public final HorizontalScrollView cropRatiosScroll;

  @NonNull
  public final MaterialButton cropReset;

  @NonNull
  public final MaterialButton cropRotate;

  @NonNull
  public final Slider cropZoom;

  @NonNull
  public final TextView cropZoomValue;

  /**
   * The argument order must match the call at the end of bind. Neighbouring arguments of the same
   * type, such as the MaterialButtons cropReset and cropRotate, would swap silently if reordered.
   */
  private WoodboxCropControlsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cropAngle, @NonNull LinearLayout cropControls,
      @NonNull TextView cropDimensions, @NonNull MaterialButton cropMirror,
      @NonNull TextView cropRatioStatus, @NonNull ChipGroup cropRatios,
      @NonNull HorizontalScrollView cropRatiosScroll, @NonNull MaterialButton cropReset,
      @NonNull MaterialButton cropRotate, @NonNull Slider cropZoom,
      @NonNull TextView cropZoomValue) {
    this.rootView = rootView;
    this.cropAngle = cropAngle;
    this.cropControls = cropControls;
    this.cropDimensions = cropDimensions;
    this.cropMirror = cropMirror;
    this.cropRatioStatus = cropRatioStatus;
    this.cropRatios = cropRatios;
    this.cropRatiosScroll = cropRatiosScroll;
    this.cropReset = cropReset;
    this.cropRotate = cropRotate;
    this.cropZoom = cropZoom;
    this.cropZoomValue = cropZoomValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoodboxCropControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoodboxCropControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching happens at most once, through addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.woodbox_crop_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoodboxCropControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.crop_angle;
      // If a view has this id but is not a MaterialButton, the cast throws ClassCastException
      // rather than the missing-view exception.
      MaterialButton cropAngle = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (cropAngle == null) {
        break missingId;
      }

      // No lookup is needed because the root is cast directly; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout cropControls = (LinearLayout) rootView;

      id = R.id.crop_dimensions;
      TextView cropDimensions = (TextView) AppUtils.findChildViewById(id, rootView);
      if (cropDimensions == null) {
        break missingId;
      }

      id = R.id.crop_mirror;
      MaterialButton cropMirror = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (cropMirror == null) {
        break missingId;
      }

      id = R.id.crop_ratio_status;
      TextView cropRatioStatus = (TextView) AppUtils.findChildViewById(id, rootView);
      if (cropRatioStatus == null) {
        break missingId;
      }

      id = R.id.crop_ratios;
      ChipGroup cropRatios = (ChipGroup) AppUtils.findChildViewById(id, rootView);
      if (cropRatios == null) {
        break missingId;
      }

      id = R.id.crop_ratios_scroll;
      HorizontalScrollView cropRatiosScroll =
          (HorizontalScrollView) AppUtils.findChildViewById(id, rootView);
      if (cropRatiosScroll == null) {
        break missingId;
      }

      id = R.id.crop_reset;
      MaterialButton cropReset = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (cropReset == null) {
        break missingId;
      }

      id = R.id.crop_rotate;
      MaterialButton cropRotate = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (cropRotate == null) {
        break missingId;
      }

      id = R.id.crop_zoom;
      Slider cropZoom = (Slider) AppUtils.findChildViewById(id, rootView);
      if (cropZoom == null) {
        break missingId;
      }

      id = R.id.crop_zoom_value;
      TextView cropZoomValue = (TextView) AppUtils.findChildViewById(id, rootView);
      if (cropZoomValue == null) {
        break missingId;
      }

      return new WoodboxCropControlsBinding((LinearLayout) rootView, cropAngle, cropControls,
          cropDimensions, cropMirror, cropRatioStatus, cropRatios, cropRatiosScroll, cropReset,
          cropRotate, cropZoom, cropZoomValue);
    }
    // getResourceName turns the saved id into its full resource name. For example, a layout that
    // has every earlier id but lacks crop_zoom reports crop_zoom here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
