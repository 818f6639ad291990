/*
 * Holds typed references to the views of the dialog_game2048_win layout: a FrameLayout root, three
 * FrameLayout fields (primary, secondary, share) with matching label text views, and title, score
 * and score label text views. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated root to bind. Both paths end in bind, which looks up all
 * nine children and builds the holder. Every public field is final and non-null once construction
 * succeeds, so callers can use them without null checks.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogGame2048WinBinding {
  /**
   * The layout's top-level view, returned by both getRootView and getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout game2048DialogPrimary;

  @NonNull
  public final AppCompatTextView game2048DialogPrimaryLabel;

  @NonNull
  public final AppCompatTextView game2048DialogScore;

  @NonNull
  public final AppCompatTextView game2048DialogScoreLabel;

  @NonNull
  public final FrameLayout game2048DialogSecondary;

  @NonNull
  public final AppCompatTextView game2048DialogSecondaryLabel;

  @NonNull
  public final FrameLayout game2048DialogShare;

  @NonNull
  public final AppCompatTextView game2048DialogShareLabel;

  @NonNull
  public final AppCompatTextView game2048DialogTitle;

  /**
   * Private, so bind is the only caller, and every instance comes from a lookup in which all nine
   * children were found.
   */
  private DialogGame2048WinBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout game2048DialogPrimary,
      @NonNull AppCompatTextView game2048DialogPrimaryLabel,
      @NonNull AppCompatTextView game2048DialogScore,
      @NonNull AppCompatTextView game2048DialogScoreLabel,
      @NonNull FrameLayout game2048DialogSecondary,
      @NonNull AppCompatTextView game2048DialogSecondaryLabel,
      @NonNull FrameLayout game2048DialogShare,
      @NonNull AppCompatTextView game2048DialogShareLabel,
      @NonNull AppCompatTextView game2048DialogTitle) {
    this.rootView = rootView;
    this.game2048DialogPrimary = game2048DialogPrimary;
    this.game2048DialogPrimaryLabel = game2048DialogPrimaryLabel;
    this.game2048DialogScore = game2048DialogScore;
    this.game2048DialogScoreLabel = game2048DialogScoreLabel;
    this.game2048DialogSecondary = game2048DialogSecondary;
    this.game2048DialogSecondaryLabel = game2048DialogSecondaryLabel;
    this.game2048DialogShare = game2048DialogShare;
    this.game2048DialogShareLabel = game2048DialogShareLabel;
    this.game2048DialogTitle = game2048DialogTitle;
  }

  /**
   * Returns the same object as getRootView, widened to View.
   */
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogGame2048WinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGame2048WinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because an attaching inflate returns the parent
    // rather than the layout root that bind needs. The parent is passed only so the root's layout
    // params can be built from it.
    View root = inflater.inflate(R.layout.dialog_game2048_win, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGame2048WinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so the failure path can report it. The lookups run
      // in a fixed order, and a null result skips all later ones.
      id = R.id.game2048_dialog_primary;
      FrameLayout game2048DialogPrimary = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogPrimary == null) {
        break missingId;
      }

      id = R.id.game2048_dialog_primary_label;
      AppCompatTextView game2048DialogPrimaryLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.game2048_dialog_score;
      AppCompatTextView game2048DialogScore = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogScore == null) {
        break missingId;
      }

      id = R.id.game2048_dialog_score_label;
      AppCompatTextView game2048DialogScoreLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogScoreLabel == null) {
        break missingId;
      }

      id = R.id.game2048_dialog_secondary;
      FrameLayout game2048DialogSecondary = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogSecondary == null) {
        break missingId;
      }

      id = R.id.game2048_dialog_secondary_label;
      AppCompatTextView game2048DialogSecondaryLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.game2048_dialog_share;
      FrameLayout game2048DialogShare = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogShare == null) {
        break missingId;
      }

      id = R.id.game2048_dialog_share_label;
      AppCompatTextView game2048DialogShareLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogShareLabel == null) {
        break missingId;
      }

      id = R.id.game2048_dialog_title;
      AppCompatTextView game2048DialogTitle = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048DialogTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a FrameLayout
      // surfaces as ClassCastException, not as the missing-view error.
      return new DialogGame2048WinBinding((FrameLayout) rootView, game2048DialogPrimary,
          game2048DialogPrimaryLabel, game2048DialogScore, game2048DialogScoreLabel,
          game2048DialogSecondary, game2048DialogSecondaryLabel, game2048DialogShare,
          game2048DialogShareLabel, game2048DialogTitle);
    }
    // Example: if game2048_dialog_score is absent, id still holds that id when the block exits, so
    // the message names the score view, and score_label and every view after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
