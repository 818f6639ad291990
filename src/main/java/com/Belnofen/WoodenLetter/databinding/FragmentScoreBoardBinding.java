/*
 * Binds the views of the score board layout to typed final fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * hand the root to bind, or passes an already inflated root to bind directly. bind looks up every
 * view by ID in a fixed order and builds the binding only when all of them are found. Otherwise it
 * throws, naming the first missing ID. The root is held privately and exposed through getRoot and
 * getRootView, which return the same CoordinatorLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.Belnofen.WoodenLetter.program.dailyutils.screentime.FlipLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.yalantis.ucrop.R;

/**
 * The class is final and its constructor is private, so every instance comes from bind, either
 * directly or through inflate.
 */
public final class FragmentScoreBoardBinding {
  /**
   * Holds the view passed to bind, cast to CoordinatorLayout; every public field below is a view
   * found by ID under it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final MaterialCardView clear;

  /**
   * FlipLayout is a view type of this app, so the layout must declare these IDs with that class or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final FlipLayout flip1;

  @NonNull
  public final FlipLayout flip2;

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
   * Holds a NestedScrollView found by ID; it is unrelated to the ViewGroup parameter named parent
   * in inflate.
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

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references; every non-null check happens in bind before this is called.
   */
  private FragmentScoreBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull MaterialCardView clear, @NonNull FlipLayout flip1, @NonNull FlipLayout flip2,
      @NonNull View line1, @NonNull View line2, @NonNull AppCompatTextView millisecondsText,
      @NonNull AppCompatImageView minus1, @NonNull AppCompatImageView minus2,
      @NonNull NestedScrollView parent, @NonNull MaterialCardView play,
      @NonNull AppCompatImageView playImage, @NonNull AppCompatImageView plus1,
      @NonNull AppCompatImageView plus2, @NonNull ConstraintLayout scoreLayout,
      @NonNull MaterialCardView swap, @NonNull EditText team1Text, @NonNull EditText team2Text,
      @NonNull AppCompatTextView timeText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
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
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as getRootView, typed as a plain View.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Passes no container and no attach, so layout params declared on the layout's root element are
   * not resolved against any parent.
   */
  @NonNull
  public static FragmentScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, so the container can still supply
    // layout params while the attach is done by hand just below.
    View root = inflater.inflate(2131493118, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBoardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error message.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the ID of the step that failed.
    missingId: {
      id = 2131296540;
      // The lookup is generic, so the cast happens at this typed assignment; a view of another
      // class at this ID raises ClassCastException here rather than producing a null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = 2131296630;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = 2131296631;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = 2131296669;
      MaterialCardView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = 2131296902;
      FlipLayout flip1 = ViewBindings.findChildViewById(rootView, id);
      if (flip1 == null) {
        break missingId;
      }

      id = 2131296903;
      FlipLayout flip2 = ViewBindings.findChildViewById(rootView, id);
      if (flip2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131297081;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = 2131297179;
      AppCompatTextView millisecondsText = ViewBindings.findChildViewById(rootView, id);
      if (millisecondsText == null) {
        break missingId;
      }

      id = 2131297181;
      AppCompatImageView minus1 = ViewBindings.findChildViewById(rootView, id);
      if (minus1 == null) {
        break missingId;
      }

      id = 2131297182;
      AppCompatImageView minus2 = ViewBindings.findChildViewById(rootView, id);
      if (minus2 == null) {
        break missingId;
      }

      id = 2131297321;
      NestedScrollView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = 2131297347;
      MaterialCardView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = 2131297348;
      AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = 2131297349;
      AppCompatImageView plus1 = ViewBindings.findChildViewById(rootView, id);
      if (plus1 == null) {
        break missingId;
      }

      id = 2131297350;
      AppCompatImageView plus2 = ViewBindings.findChildViewById(rootView, id);
      if (plus2 == null) {
        break missingId;
      }

      id = 2131297467;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = 2131297649;
      MaterialCardView swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = 2131297678;
      EditText team1Text = ViewBindings.findChildViewById(rootView, id);
      if (team1Text == null) {
        break missingId;
      }

      id = 2131297679;
      EditText team2Text = ViewBindings.findChildViewById(rootView, id);
      if (team2Text == null) {
        break missingId;
      }

      id = 2131297738;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297756;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast to CoordinatorLayout, so a root of any other type throws
      // ClassCastException, and this happens only after all child lookups have succeeded.
      return new FragmentScoreBoardBinding((CoordinatorLayout) rootView, appbar, card1, card2,
          clear, flip1, flip2, line1, line2, millisecondsText, minus1, minus2, parent, play,
          playImage, plus1, plus2, scoreLayout, swap, team1Text, team2Text, timeText, toolbar);
    }
    // getResourceName turns the numeric ID into its resource name; for example, if appbar is found
    // but card1 is not, id still holds the ID assigned at the card1 step, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
