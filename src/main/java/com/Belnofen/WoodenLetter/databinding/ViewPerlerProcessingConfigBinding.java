/*
 * Inflates or wraps the perler processing config layout and exposes its ChipGroup, two Chips, seek
 * bar and value label as final fields alongside the LinearLayout root. Both inflate overloads
 * route through bind, which checks the five ids in order and either builds the binding or throws,
 * naming the first id not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.util.AppUtils;

/**
 * Binding for the {@code view_perler_processing_config} layout.
 */
public final class ViewPerlerProcessingConfigBinding {
  /**
   * Cast from the view given to bind only after all five children are found, so a root that is not
   * a LinearLayout fails with ClassCastException at that point.
   */
  private final LinearLayout rootView;

  public final ChipGroup cgPerlerMode;

  public final Chip chipPerlerAverage;

  public final Chip chipPerlerDominant;

  public final AppCompatSeekBar seekPerlerMerge;

  public final TextView tvPerlerMergeValue;

  private ViewPerlerProcessingConfigBinding(LinearLayout rootView, ChipGroup cgPerlerMode,
      Chip chipPerlerAverage, Chip chipPerlerDominant, AppCompatSeekBar seekPerlerMerge,
      TextView tvPerlerMergeValue) {
    this.rootView = rootView;
    this.cgPerlerMode = cgPerlerMode;
    this.chipPerlerAverage = chipPerlerAverage;
    this.chipPerlerDominant = chipPerlerDominant;
    this.seekPerlerMerge = seekPerlerMerge;
    this.tvPerlerMergeValue = tvPerlerMergeValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerlerProcessingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerlerProcessingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout parameters without attaching; attaching happens only through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_perler_processing_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerlerProcessingConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported: if both chips are missing, id still equals
    // R.id.chip_perler_average when the block is left, because the lookup for the dominant chip is
    // never reached.
    missingId: {
      id = R.id.cg_perler_mode;
      // The cast applies to whatever view has this id, so a view of another type here throws
      // ClassCastException rather than the missing-view exception.
      ChipGroup cgPerlerMode = (ChipGroup) AppUtils.findChildViewById(R.id.cg_perler_mode, rootView);
      if (cgPerlerMode == null) {
        break missingId;
      }

      id = R.id.chip_perler_average;
      Chip chipPerlerAverage = (Chip) AppUtils.findChildViewById(R.id.chip_perler_average, rootView);
      if (chipPerlerAverage == null) {
        break missingId;
      }

      id = R.id.chip_perler_dominant;
      Chip chipPerlerDominant = (Chip) AppUtils.findChildViewById(R.id.chip_perler_dominant, rootView);
      if (chipPerlerDominant == null) {
        break missingId;
      }

      id = R.id.seek_perler_merge;
      AppCompatSeekBar seekPerlerMerge = (AppCompatSeekBar) AppUtils.findChildViewById(R.id.seek_perler_merge, rootView);
      if (seekPerlerMerge == null) {
        break missingId;
      }

      id = R.id.tv_perler_merge_value;
      TextView tvPerlerMergeValue = (TextView) AppUtils.findChildViewById(R.id.tv_perler_merge_value, rootView);
      if (tvPerlerMergeValue == null) {
        break missingId;
      }

      return new ViewPerlerProcessingConfigBinding((LinearLayout) rootView, cgPerlerMode,
          chipPerlerAverage, chipPerlerDominant, seekPerlerMerge, tvPerlerMergeValue);
    }
    // getResourceName converts the numeric id into its full resource name for the message and
    // throws Resources.NotFoundException if there is none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
