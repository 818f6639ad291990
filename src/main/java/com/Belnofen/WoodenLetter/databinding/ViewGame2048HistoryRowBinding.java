/*
 * Binds the five child views of one 2048 history row layout to typed fields, following the same
 * inflate-then-bind path as the other bindings. inflate loads R.layout.view_game2048_history_row,
 * and bind finds each child by id before it calls the private constructor. A row binding is either
 * complete or never built, since any missing id ends in a NullPointerException naming that id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ViewGame2048HistoryRowBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView game2048RecordDate;

  @NonNull
  public final AppCompatTextView game2048RecordDetail;

  @NonNull
  public final View game2048RecordDivider;

  @NonNull
  public final AppCompatTextView game2048RecordScore;

  @NonNull
  public final ImageButton game2048RecordShare;

  private ViewGame2048HistoryRowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView game2048RecordDate,
      @NonNull AppCompatTextView game2048RecordDetail, @NonNull View game2048RecordDivider,
      @NonNull AppCompatTextView game2048RecordScore, @NonNull ImageButton game2048RecordShare) {
    this.rootView = rootView;
    this.game2048RecordDate = game2048RecordDate;
    this.game2048RecordDetail = game2048RecordDetail;
    this.game2048RecordDivider = game2048RecordDivider;
    this.game2048RecordScore = game2048RecordScore;
    this.game2048RecordShare = game2048RecordShare;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGame2048HistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGame2048HistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root, which bind needs; a given parent
    // only contributes LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.view_game2048_history_row, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGame2048HistoryRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    @SuppressLint("ResourceType") int id = R.id.game2048_record_date;
    missingId: {
      AppCompatTextView game2048RecordDate = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048RecordDate == null) {
        break missingId;
      }

      id = R.id.game2048_record_detail;
      AppCompatTextView game2048RecordDetail = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048RecordDetail == null) {
        break missingId;
      }

      id = R.id.game2048_record_divider;
      // No cast: the divider is kept as a plain View, so any view class under this id is accepted.
      View game2048RecordDivider = AppUtils.findChildViewById(id, rootView);
      if (game2048RecordDivider == null) {
        break missingId;
      }

      id = R.id.game2048_record_score;
      AppCompatTextView game2048RecordScore = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048RecordScore == null) {
        break missingId;
      }

      id = R.id.game2048_record_share;
      ImageButton game2048RecordShare = (ImageButton) AppUtils.findChildViewById(id, rootView);
      if (game2048RecordShare == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all five children are found.
      return new ViewGame2048HistoryRowBinding((FrameLayout) rootView, game2048RecordDate,
          game2048RecordDetail, game2048RecordDivider, game2048RecordScore, game2048RecordShare);
    }
    // id still holds the last id tried, which is the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
