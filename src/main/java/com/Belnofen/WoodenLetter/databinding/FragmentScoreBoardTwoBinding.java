/*
 * Wraps the score board layout in a holder with one typed final field per child view. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind looks up twenty children by id and stores them in the fields. It either
 * returns a holder whose fields are all non-null or throws naming the first id it could not find,
 * so a caller never sees a partly filled holder. The root must be a CoordinatorLayout and is
 * reachable only through getRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.FlipLayout;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class FragmentScoreBoardTwoBinding {
  /**
   * Kept as the concrete layout type so getRoot needs no cast; bind casts the view it receives to
   * this type only after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final MaterialCardView clear;

  /**
   * bind casts the found view to FlipLayout, so a view of another class under this id fails with
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final FlipLayout flip1;

  @NonNull
  public final FlipLayout flip2;

  /**
   * line1 and line2 are plain View, so bind applies no cast to them and accepts any view class
   * under these ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView millisecondsText;

  @NonNull
  public final AppCompatImageView minus1;

  @NonNull
  public final AppCompatImageView minus2;

  /**
   * Holds the child whose id is parent; it has nothing to do with the ViewGroup parameter of
   * inflate.
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final MaterialCardView play;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final AppCompatImageView plus1;

  @NonNull
  public final AppCompatImageView plus2;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final MaterialCardView swap;

  @NonNull
  public final EditText team1Text;

  @NonNull
  public final EditText team2Text;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentScoreBoardTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull MaterialCardView clear, @NonNull FlipLayout flip1,
      @NonNull FlipLayout flip2, @NonNull View line1, @NonNull View line2,
      @NonNull AppCompatTextView millisecondsText, @NonNull AppCompatImageView minus1,
      @NonNull AppCompatImageView minus2, @NonNull NestedScrollView parent,
      @NonNull MaterialCardView play, @NonNull AppCompatImageView playImage,
      @NonNull AppCompatImageView plus1, @NonNull AppCompatImageView plus2,
      @NonNull ConstraintLayout scoreLayout, @NonNull MaterialCardView swap,
      @NonNull EditText team1Text, @NonNull EditText team2Text,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.clear = clear;
    this.flip1 = flip1;
    this.flip2 = flip2;
    this.line1 = line1;
    this.line2 = line2;
    this.millisecondsText = millisecondsText;
    this.minus1 = minus1;
    this.minus2 = minus2;
    this.parent = parent;
    this.play = play;
    this.playImage = playImage;
    this.plus1 = plus1;
    this.plus2 = plus2;
    this.scoreLayout = scoreLayout;
    this.swap = swap;
    this.team1Text = team1Text;
    this.team2Text = team2Text;
    this.timeText = timeText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBoardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree whose root has no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBoardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the call returns the layout's own
    // root and not the parent; the parent is still passed so that root gets layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_score_board_two, parent, false);
    // Attaching by hand keeps root as the layout's root; attachToParent true with a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing an id throws even though its tree is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBoardTwoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each step sets id before searching, so a break out of this labeled block leaves id naming
    // the view that was not found. For example, if card1 and card2 are found but clear is null, id
    // stays R.id.clear and the later lookups never run.
    missingId: {
      id = R.id.card1;
      CardView card1 = (CardView) AppUtils.findChildViewById(R.id.card1, rootView);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = (CardView) AppUtils.findChildViewById(R.id.card2, rootView);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialCardView clear = (MaterialCardView) AppUtils.findChildViewById(R.id.clear, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.flip1;
      FlipLayout flip1 = (FlipLayout) AppUtils.findChildViewById(R.id.flip1, rootView);
      if (flip1 == null) {
        break missingId;
      }

      id = R.id.flip2;
      FlipLayout flip2 = (FlipLayout) AppUtils.findChildViewById(R.id.flip2, rootView);
      if (flip2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = AppUtils.findChildViewById(R.id.line1, rootView);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = AppUtils.findChildViewById(R.id.line2, rootView);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.milliseconds_text;
      AppCompatTextView millisecondsText = (AppCompatTextView) AppUtils.findChildViewById(R.id.milliseconds_text, rootView);
      if (millisecondsText == null) {
        break missingId;
      }

      id = R.id.minus1;
      AppCompatImageView minus1 = (AppCompatImageView) AppUtils.findChildViewById(R.id.minus1, rootView);
      if (minus1 == null) {
        break missingId;
      }

      id = R.id.minus2;
      AppCompatImageView minus2 = (AppCompatImageView) AppUtils.findChildViewById(R.id.minus2, rootView);
      if (minus2 == null) {
        break missingId;
      }

      id = R.id.parent;
      NestedScrollView parent = (NestedScrollView) AppUtils.findChildViewById(R.id.parent, rootView);
      if (parent == null) {
        break missingId;
      }

      id = R.id.play;
      MaterialCardView play = (MaterialCardView) AppUtils.findChildViewById(R.id.play, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_image;
      AppCompatImageView playImage = (AppCompatImageView) AppUtils.findChildViewById(R.id.play_image, rootView);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.plus1;
      AppCompatImageView plus1 = (AppCompatImageView) AppUtils.findChildViewById(R.id.plus1, rootView);
      if (plus1 == null) {
        break missingId;
      }

      id = R.id.plus2;
      AppCompatImageView plus2 = (AppCompatImageView) AppUtils.findChildViewById(R.id.plus2, rootView);
      if (plus2 == null) {
        break missingId;
      }

      id = R.id.score_layout;
      ConstraintLayout scoreLayout = (ConstraintLayout) AppUtils.findChildViewById(R.id.score_layout, rootView);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.swap;
      MaterialCardView swap = (MaterialCardView) AppUtils.findChildViewById(R.id.swap, rootView);
      if (swap == null) {
        break missingId;
      }

      id = R.id.team1_text;
      EditText team1Text = (EditText) AppUtils.findChildViewById(R.id.team1_text, rootView);
      if (team1Text == null) {
        break missingId;
      }

      id = R.id.team2_text;
      EditText team2Text = (EditText) AppUtils.findChildViewById(R.id.team2_text, rootView);
      if (team2Text == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = (AppCompatTextView) AppUtils.findChildViewById(R.id.time_text, rootView);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups were non-null; the cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new FragmentScoreBoardTwoBinding((CoordinatorLayout) rootView, card1, card2, clear,
          flip1, flip2, line1, line2, millisecondsText, minus1, minus2, parent, play, playImage,
          plus1, plus2, scoreLayout, swap, team1Text, team2Text, timeText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
