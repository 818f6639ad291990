/*
 * Binds the layout_schulte_stats resource: its root NestedScrollView, one LinearLayout container
 * and five TextViews become final fields of one object. The inflate overloads create the view tree
 * and hand it to bind, which resolves all six children by id in a fixed order and fails fast on
 * the first one that is absent. Only a fully resolved tree reaches the private constructor, so
 * every field of a returned binding is non-null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * layout_schulte_stats.xml
 */
public final class LayoutSchulteStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerDifficultyDistribution;

  @NonNull
  public final TextView tvStatsAvgTime;

  @NonNull
  public final TextView tvStatsBestTime;

  @NonNull
  public final TextView tvStatsCompletedCount;

  @NonNull
  public final TextView tvStatsCompletionRate;

  @NonNull
  public final TextView tvStatsTotalCount;

  private LayoutSchulteStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerDifficultyDistribution, @NonNull TextView tvStatsAvgTime,
      @NonNull TextView tvStatsBestTime, @NonNull TextView tvStatsCompletedCount,
      @NonNull TextView tvStatsCompletionRate, @NonNull TextView tvStatsTotalCount) {
    this.rootView = rootView;
    this.containerDifficultyDistribution = containerDifficultyDistribution;
    this.tvStatsAvgTime = tvStatsAvgTime;
    this.tvStatsBestTime = tvStatsBestTime;
    this.tvStatsCompletedCount = tvStatsCompletedCount;
    this.tvStatsCompletionRate = tvStatsCompletionRate;
    this.tvStatsTotalCount = tvStatsTotalCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchulteStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchulteStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent; parent only
    // produces layout params, and the optional addView attaches the root afterwards.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_schulte_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchulteStatsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The container lookup comes first, so if both it and a text view are absent, the reported id
    // is container_difficulty_distribution. Because id is reassigned before each lookup, the value
    // left after a break always belongs to the view that failed.
    missingId: {
      id = R.id.container_difficulty_distribution;
      // The cast assumes the view with this id is a LinearLayout; any other widget type there
      // throws ClassCastException instead of the missing-view error.
      LinearLayout containerDifficultyDistribution =
          (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (containerDifficultyDistribution == null) {
        break missingId;
      }

      id = R.id.tv_stats_avg_time;
      TextView tvStatsAvgTime = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsAvgTime == null) {
        break missingId;
      }

      id = R.id.tv_stats_best_time;
      TextView tvStatsBestTime = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsBestTime == null) {
        break missingId;
      }

      id = R.id.tv_stats_completed_count;
      TextView tvStatsCompletedCount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsCompletedCount == null) {
        break missingId;
      }

      id = R.id.tv_stats_completion_rate;
      TextView tvStatsCompletionRate = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsCompletionRate == null) {
        break missingId;
      }

      id = R.id.tv_stats_total_count;
      TextView tvStatsTotalCount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsTotalCount == null) {
        break missingId;
      }

      // All six children were found; the cast requires rootView to be this layout's
      // NestedScrollView root.
      return new LayoutSchulteStatsBinding((NestedScrollView) rootView,
          containerDifficultyDistribution, tvStatsAvgTime, tvStatsBestTime, tvStatsCompletedCount,
          tvStatsCompletionRate, tvStatsTotalCount);
    }
    // Example: a layout without tv_stats_total_count passes the first five checks and ends here
    // with that id, giving a message that ends in id/tv_stats_total_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
