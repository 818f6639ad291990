/*
 * Binds the views of the 2048 history layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload inflates R.layout.view_game2048_history and hands the
 * root to bind. bind looks up each child by id in a fixed order and passes all of them to the
 * private constructor. The constructor only assigns, so every binding that exists holds every
 * view. A layout missing any id never yields a binding; it ends in a NullPointerException naming
 * that id. The fields are set once and never reassigned, so one binding stays tied to one inflated
 * view tree.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Instances come only from bind, because the constructor is private, so a caller never sees a
 * half-filled binding.
 */
public final class ViewGame2048HistoryBinding {
  /**
   * Held privately and exposed through getRoot; typed FrameLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton game2048Back;

  @NonNull
  public final ImageView game2048BackIcon;

  @NonNull
  public final AppCompatTextView game2048HistoryBest;

  @NonNull
  public final AppCompatTextView game2048HistoryBestLabel;

  @NonNull
  public final AppCompatTextView game2048HistoryCount;

  @NonNull
  public final AppCompatTextView game2048HistoryCountLabel;

  /**
   * Typed as plain View, so bind stores whatever findChildViewById returns here without any cast.
   */
  @NonNull
  public final View game2048HistoryDivider;

  /**
   * Found and held like the other text views; this class never changes its text or visibility.
   */
  @NonNull
  public final AppCompatTextView game2048HistoryEmpty;

  @NonNull
  public final AppCompatTextView game2048HistoryMax;

  @NonNull
  public final AppCompatTextView game2048HistoryMaxLabel;

  /**
   * The list widget of this screen; this class only finds it and sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView game2048HistoryRows;

  @NonNull
  public final AppCompatTextView game2048Order;

  @NonNull
  public final AppCompatTextView game2048Recent;

  @NonNull
  public final AppCompatTextView game2048Title;

  @NonNull
  public final ImageView game2048Underline;

  private ViewGame2048HistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageButton game2048Back,
      @NonNull ImageView game2048BackIcon, @NonNull AppCompatTextView game2048HistoryBest,
      @NonNull AppCompatTextView game2048HistoryBestLabel,
      @NonNull AppCompatTextView game2048HistoryCount,
      @NonNull AppCompatTextView game2048HistoryCountLabel, @NonNull View game2048HistoryDivider,
      @NonNull AppCompatTextView game2048HistoryEmpty,
      @NonNull AppCompatTextView game2048HistoryMax,
      @NonNull AppCompatTextView game2048HistoryMaxLabel,
      @NonNull RecyclerView game2048HistoryRows, @NonNull AppCompatTextView game2048Order,
      @NonNull AppCompatTextView game2048Recent, @NonNull AppCompatTextView game2048Title,
      @NonNull ImageView game2048Underline) {
    // Plain assignments with no checks; bind has already rejected every null before calling, which
    // is what backs the @NonNull marks.
    this.rootView = rootView;
    this.game2048Back = game2048Back;
    this.game2048BackIcon = game2048BackIcon;
    this.game2048HistoryBest = game2048HistoryBest;
    this.game2048HistoryBestLabel = game2048HistoryBestLabel;
    this.game2048HistoryCount = game2048HistoryCount;
    this.game2048HistoryCountLabel = game2048HistoryCountLabel;
    this.game2048HistoryDivider = game2048HistoryDivider;
    this.game2048HistoryEmpty = game2048HistoryEmpty;
    this.game2048HistoryMax = game2048HistoryMax;
    this.game2048HistoryMaxLabel = game2048HistoryMaxLabel;
    this.game2048HistoryRows = game2048HistoryRows;
    this.game2048Order = game2048Order;
    this.game2048Recent = game2048Recent;
    this.game2048Title = game2048Title;
    this.game2048Underline = game2048Underline;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGame2048HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGame2048HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent; a given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_game2048_history, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewGame2048HistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    @SuppressLint("ResourceType") int id = R.id.game2048_back;
    missingId: {
      // Each cast is checked only at run time: a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
      ImageButton game2048Back = (ImageButton) AppUtils.findChildViewById(id, rootView);
      if (game2048Back == null) {
        break missingId;
      }

      id = R.id.game2048_back_icon;
      ImageView game2048BackIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (game2048BackIcon == null) {
        break missingId;
      }

      id = R.id.game2048_history_best;
      AppCompatTextView game2048HistoryBest = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryBest == null) {
        break missingId;
      }

      id = R.id.game2048_history_best_label;
      AppCompatTextView game2048HistoryBestLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryBestLabel == null) {
        break missingId;
      }

      id = R.id.game2048_history_count;
      AppCompatTextView game2048HistoryCount = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryCount == null) {
        break missingId;
      }

      id = R.id.game2048_history_count_label;
      AppCompatTextView game2048HistoryCountLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryCountLabel == null) {
        break missingId;
      }

      id = R.id.game2048_history_divider;
      View game2048HistoryDivider = AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryDivider == null) {
        break missingId;
      }

      id = R.id.game2048_history_empty;
      AppCompatTextView game2048HistoryEmpty = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryEmpty == null) {
        break missingId;
      }

      id = R.id.game2048_history_max;
      AppCompatTextView game2048HistoryMax = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryMax == null) {
        break missingId;
      }

      id = R.id.game2048_history_max_label;
      AppCompatTextView game2048HistoryMaxLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryMaxLabel == null) {
        break missingId;
      }

      id = R.id.game2048_history_rows;
      RecyclerView game2048HistoryRows = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (game2048HistoryRows == null) {
        break missingId;
      }

      id = R.id.game2048_order;
      AppCompatTextView game2048Order = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Order == null) {
        break missingId;
      }

      id = R.id.game2048_recent;
      AppCompatTextView game2048Recent = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Recent == null) {
        break missingId;
      }

      id = R.id.game2048_title;
      AppCompatTextView game2048Title = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Title == null) {
        break missingId;
      }

      id = R.id.game2048_underline;
      ImageView game2048Underline = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (game2048Underline == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new ViewGame2048HistoryBinding((FrameLayout) rootView, game2048Back, game2048BackIcon,
          game2048HistoryBest, game2048HistoryBestLabel, game2048HistoryCount,
          game2048HistoryCountLabel, game2048HistoryDivider, game2048HistoryEmpty, game2048HistoryMax,
          game2048HistoryMaxLabel, game2048HistoryRows, game2048Order, game2048Recent, game2048Title,
          game2048Underline);
    }
    // Only a break from the block reaches here; getResourceName turns the failing int id back into
    // its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
