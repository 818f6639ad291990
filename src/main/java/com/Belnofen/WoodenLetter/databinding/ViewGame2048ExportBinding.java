package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Board;

import viewtools.ViewLookup;

/**
 * Binding for R.layout.view_game2048_export. All ten children are required, so bind() either
 * returns a fully populated instance or throws.
 */
public final class ViewGame2048ExportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as Game2048Board, so the layout must use that class or a subclass at this id for the
   * cast in bind() to pass.
   */
  @NonNull
  public final Game2048Board game2048ShareBoard;

  @NonNull
  public final AppCompatTextView game2048ShareGoal;

  @NonNull
  public final AppCompatTextView game2048ShareMax;

  @NonNull
  public final AppCompatTextView game2048ShareMaxLabel;

  @NonNull
  public final AppCompatTextView game2048SharePoints;

  @NonNull
  public final AppCompatTextView game2048ShareScore;

  @NonNull
  public final AppCompatTextView game2048ShareTime;

  @NonNull
  public final AppCompatTextView game2048ShareTimeLabel;

  @NonNull
  public final AppCompatTextView game2048ShareTitle1;

  @NonNull
  public final AppCompatTextView game2048ShareTitle2;

  private ViewGame2048ExportBinding(@NonNull FrameLayout rootView,
      @NonNull Game2048Board game2048ShareBoard, @NonNull AppCompatTextView game2048ShareGoal,
      @NonNull AppCompatTextView game2048ShareMax,
      @NonNull AppCompatTextView game2048ShareMaxLabel,
      @NonNull AppCompatTextView game2048SharePoints,
      @NonNull AppCompatTextView game2048ShareScore, @NonNull AppCompatTextView game2048ShareTime,
      @NonNull AppCompatTextView game2048ShareTimeLabel,
      @NonNull AppCompatTextView game2048ShareTitle1,
      @NonNull AppCompatTextView game2048ShareTitle2) {
    this.rootView = rootView;
    this.game2048ShareBoard = game2048ShareBoard;
    this.game2048ShareGoal = game2048ShareGoal;
    this.game2048ShareMax = game2048ShareMax;
    this.game2048ShareMaxLabel = game2048ShareMaxLabel;
    this.game2048SharePoints = game2048SharePoints;
    this.game2048ShareScore = game2048ShareScore;
    this.game2048ShareTime = game2048ShareTime;
    this.game2048ShareTimeLabel = game2048ShareTimeLabel;
    this.game2048ShareTitle1 = game2048ShareTitle1;
    this.game2048ShareTitle2 = game2048ShareTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Bind a new instance of ViewGame2048ExportBinding to the given View.
   * The root View is returned but inflate() can also attach the root to an existing ViewGroup by
   * passing {@code true} for attachToRoot.
   *
   * @param view The root for the inflated hierarchy.
   *
   * @return A new instance of ViewGame2048ExportBinding for the given View.
   */
  @NonNull
  public static ViewGame2048ExportBinding bind(@NonNull View view) {
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view being checked. Checks follow field order, so the first missing id in that order
    // is the one reported.
    int id;
    missingId: {
      id = R.id.game2048_share_board;
      Game2048Board game2048ShareBoard = (Game2048Board) ViewLookup.findChildViewById(id, view);
      if (game2048ShareBoard == null) {
        break missingId;
      }

      id = R.id.game2048_share_goal;
      AppCompatTextView game2048ShareGoal =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ShareGoal == null) {
        break missingId;
      }

      id = R.id.game2048_share_max;
      AppCompatTextView game2048ShareMax =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ShareMax == null) {
        break missingId;
      }

      id = R.id.game2048_share_max_label;
      AppCompatTextView game2048ShareMaxLabel =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ShareMaxLabel == null) {
        break missingId;
      }

      id = R.id.game2048_share_points;
      AppCompatTextView game2048SharePoints =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048SharePoints == null) {
        break missingId;
      }

      id = R.id.game2048_share_score;
      AppCompatTextView game2048ShareScore =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ShareScore == null) {
        break missingId;
      }

      id = R.id.game2048_share_time;
      AppCompatTextView game2048ShareTime =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ShareTime == null) {
        break missingId;
      }

      id = R.id.game2048_share_time_label;
      AppCompatTextView game2048ShareTimeLabel =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ShareTimeLabel == null) {
        break missingId;
      }

      id = R.id.game2048_share_title1;
      AppCompatTextView game2048ShareTitle1 =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ShareTitle1 == null) {
        break missingId;
      }

      id = R.id.game2048_share_title2;
      AppCompatTextView game2048ShareTitle2 =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ShareTitle2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast requires a FrameLayout.
      return new ViewGame2048ExportBinding((FrameLayout) view, game2048ShareBoard, game2048ShareGoal,
          game2048ShareMax, game2048ShareMaxLabel, game2048SharePoints, game2048ShareScore,
          game2048ShareTime, game2048ShareTimeLabel, game2048ShareTitle1, game2048ShareTitle2);
    }
    // getResourceName gives the "package:type/entry" form, so the message identifies the id by
    // name instead of by its integer value.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of ViewGame2048ExportBinding from the given LayoutInflater.
   */
  @NonNull
  public static ViewGame2048ExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored at inflation. A later addView
    // gives it the container's default LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ViewGame2048ExportBinding from the given LayoutInflater.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
   *     true), or else simply an object that provides a set of LayoutParams values for root of
   *     the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root
   * view in the XML.
   * @return A new instance of ViewGame2048ExportBinding for the inflated View.
   */
  @NonNull
  public static ViewGame2048ExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false here and calling addView below keeps one code path: parent supplies
    // LayoutParams in both cases, and bind() always runs on the inflated root.
    View root = inflater.inflate(R.layout.view_game2048_export, parent, false);
    // addView runs before bind(). If a required view is missing, the root is already in parent
    // when the exception is thrown.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
