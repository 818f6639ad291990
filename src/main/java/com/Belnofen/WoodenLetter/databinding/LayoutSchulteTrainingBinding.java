/*
 * Binds the layout_schulte_training resource into one object holding its root NestedScrollView, a
 * GridLayout and seven TextViews. Either inflate overload builds the tree and delegates to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind looks up the eight
 * children in a fixed order, stops at the first absent one, and reports its resource name. A
 * binding therefore exists only once every child is present.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * layout_schulte_training.xml
 */
public final class LayoutSchulteTrainingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as android.widget.GridLayout; the cast in bind requires the layout to use that class or
   * a subclass for grid_tiles, otherwise ClassCastException is thrown.
   */
  @NonNull
  public final GridLayout gridTiles;

  @NonNull
  public final TextView schultePause;

  @NonNull
  public final TextView tvFooterHint;

  @NonNull
  public final TextView tvTargetPrompt;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTrainingBestFooter;

  @NonNull
  public final TextView tvTrainingProgress;

  @NonNull
  public final TextView tvTrainingTimeFooter;

  private LayoutSchulteTrainingBinding(@NonNull NestedScrollView rootView,
      @NonNull GridLayout gridTiles, @NonNull TextView schultePause,
      @NonNull TextView tvFooterHint, @NonNull TextView tvTargetPrompt, @NonNull TextView tvTimer,
      @NonNull TextView tvTrainingBestFooter, @NonNull TextView tvTrainingProgress,
      @NonNull TextView tvTrainingTimeFooter) {
    this.rootView = rootView;
    this.gridTiles = gridTiles;
    this.schultePause = schultePause;
    this.tvFooterHint = tvFooterHint;
    this.tvTargetPrompt = tvTargetPrompt;
    this.tvTimer = tvTimer;
    this.tvTrainingBestFooter = tvTrainingBestFooter;
    this.tvTrainingProgress = tvTrainingProgress;
    this.tvTrainingTimeFooter = tvTrainingTimeFooter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchulteTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not converted into layout params, so it
    // should be added to a container that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchulteTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View as this layout's root, which bind needs.
    // Attachment, if requested, happens through addView on the caller's parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_schulte_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchulteTrainingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run grid_tiles first and tv_training_time_footer last. Example: if both
    // schulte_pause and tv_timer are absent, the break happens at the second lookup and only
    // schulte_pause is reported.
    missingId: {
      id = R.id.grid_tiles;
      GridLayout gridTiles = (GridLayout) AppUtils.findChildViewById(id, rootView);
      if (gridTiles == null) {
        break missingId;
      }

      id = R.id.schulte_pause;
      TextView schultePause = (TextView) AppUtils.findChildViewById(id, rootView);
      if (schultePause == null) {
        break missingId;
      }

      id = R.id.tv_footer_hint;
      TextView tvFooterHint = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvFooterHint == null) {
        break missingId;
      }

      id = R.id.tv_target_prompt;
      TextView tvTargetPrompt = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTargetPrompt == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_training_best_footer;
      TextView tvTrainingBestFooter = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTrainingBestFooter == null) {
        break missingId;
      }

      id = R.id.tv_training_progress;
      TextView tvTrainingProgress = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTrainingProgress == null) {
        break missingId;
      }

      id = R.id.tv_training_time_footer;
      TextView tvTrainingTimeFooter = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTrainingTimeFooter == null) {
        break missingId;
      }

      // Once all ids resolve, the root is cast to NestedScrollView; calling bind on a root of any
      // other type throws ClassCastException here.
      return new LayoutSchulteTrainingBinding((NestedScrollView) rootView, gridTiles, schultePause,
          tvFooterHint, tvTargetPrompt, tvTimer, tvTrainingBestFooter, tvTrainingProgress,
          tvTrainingTimeFooter);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
