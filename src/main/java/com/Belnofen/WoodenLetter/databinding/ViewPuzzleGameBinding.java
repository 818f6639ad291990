/*
 * Inflates or wraps the sliding puzzle game screen and exposes fifteen required child views as
 * final fields next to the FrameLayout root: the PuzzleBoard, the moves and time text views, the
 * hint and restart containers with their icons and labels, and two dividers. Both inflate
 * overloads end in bind, which looks each id up in a fixed order, casts it to the declared type
 * and builds the binding only when every lookup returns a view. The first missing id stops the
 * search and is reported in a NullPointerException.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleBoard;

import app.util.AppUtils;

/**
 * Binding for the {@code view_puzzle_game} layout.
 */
public final class ViewPuzzleGameBinding {
  /**
   * Root view cast from bind's argument only after all fifteen children are found.
   */
  private final FrameLayout rootView;

  public final View puzzleActionsDivider;

  public final ImageButton puzzleBack;

  /**
   * PuzzleBoard comes from this app's own package, and bind casts the view with id puzzle_board to
   * it, so the layout must use that class for this id.
   */
  public final PuzzleBoard puzzleBoard;

  public final TextView puzzleCurrentSize;

  public final FrameLayout puzzleHint;

  public final ImageView puzzleHintIcon;

  public final AppCompatTextView puzzleHintLabel;

  public final AppCompatTextView puzzleInstruction;

  public final AppCompatTextView puzzleMovesValue;

  public final FrameLayout puzzleRestart;

  public final ImageView puzzleRestartIcon;

  public final AppCompatTextView puzzleRestartLabel;

  public final View puzzleStatsDivider;

  public final AppCompatTextView puzzleTimeValue;

  public final AppCompatTextView puzzleTitle;

  /**
   * Private, so bind is the only path to an instance, and every argument has passed a null check
   * there.
   */
  private ViewPuzzleGameBinding(FrameLayout rootView, View puzzleActionsDivider,
      ImageButton puzzleBack, PuzzleBoard puzzleBoard, TextView puzzleCurrentSize,
      FrameLayout puzzleHint, ImageView puzzleHintIcon, AppCompatTextView puzzleHintLabel,
      AppCompatTextView puzzleInstruction, AppCompatTextView puzzleMovesValue,
      FrameLayout puzzleRestart, ImageView puzzleRestartIcon, AppCompatTextView puzzleRestartLabel,
      View puzzleStatsDivider, AppCompatTextView puzzleTimeValue, AppCompatTextView puzzleTitle) {
    this.rootView = rootView;
    this.puzzleActionsDivider = puzzleActionsDivider;
    this.puzzleBack = puzzleBack;
    this.puzzleBoard = puzzleBoard;
    this.puzzleCurrentSize = puzzleCurrentSize;
    this.puzzleHint = puzzleHint;
    this.puzzleHintIcon = puzzleHintIcon;
    this.puzzleHintLabel = puzzleHintLabel;
    this.puzzleInstruction = puzzleInstruction;
    this.puzzleMovesValue = puzzleMovesValue;
    this.puzzleRestart = puzzleRestart;
    this.puzzleRestartIcon = puzzleRestartIcon;
    this.puzzleRestartLabel = puzzleRestartLabel;
    this.puzzleStatsDivider = puzzleStatsDivider;
    this.puzzleTimeValue = puzzleTimeValue;
    this.puzzleTitle = puzzleTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPuzzleGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout parameters from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPuzzleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the game layout's root; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_puzzle_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPuzzleGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With fifteen checks in sequence, only the first absence is reported; for example, if
    // puzzle_hint_icon and puzzle_title are both absent, id equals R.id.puzzle_hint_icon at the
    // break, and the later lookups, including title, are never made.
    missingId: {
      id = R.id.puzzle_actions_divider;
      // Both dividers are kept as plain View, so no cast is applied and any view type with these
      // ids passes.
      View puzzleActionsDivider = AppUtils.findChildViewById(R.id.puzzle_actions_divider, rootView);
      if (puzzleActionsDivider == null) {
        break missingId;
      }

      id = R.id.puzzle_back;
      ImageButton puzzleBack = (ImageButton) AppUtils.findChildViewById(R.id.puzzle_back, rootView);
      if (puzzleBack == null) {
        break missingId;
      }

      id = R.id.puzzle_board;
      // A view with this id that is not a PuzzleBoard throws ClassCastException here rather than
      // the missing-view exception.
      PuzzleBoard puzzleBoard = (PuzzleBoard) AppUtils.findChildViewById(R.id.puzzle_board, rootView);
      if (puzzleBoard == null) {
        break missingId;
      }

      id = R.id.puzzle_current_size;
      TextView puzzleCurrentSize = (TextView) AppUtils.findChildViewById(R.id.puzzle_current_size, rootView);
      if (puzzleCurrentSize == null) {
        break missingId;
      }

      id = R.id.puzzle_hint;
      FrameLayout puzzleHint = (FrameLayout) AppUtils.findChildViewById(R.id.puzzle_hint, rootView);
      if (puzzleHint == null) {
        break missingId;
      }

      id = R.id.puzzle_hint_icon;
      ImageView puzzleHintIcon = (ImageView) AppUtils.findChildViewById(R.id.puzzle_hint_icon, rootView);
      if (puzzleHintIcon == null) {
        break missingId;
      }

      id = R.id.puzzle_hint_label;
      AppCompatTextView puzzleHintLabel = (AppCompatTextView) AppUtils.findChildViewById(R.id.puzzle_hint_label, rootView);
      if (puzzleHintLabel == null) {
        break missingId;
      }

      id = R.id.puzzle_instruction;
      AppCompatTextView puzzleInstruction = (AppCompatTextView) AppUtils.findChildViewById(R.id.puzzle_instruction, rootView);
      if (puzzleInstruction == null) {
        break missingId;
      }

      id = R.id.puzzle_moves_value;
      AppCompatTextView puzzleMovesValue = (AppCompatTextView) AppUtils.findChildViewById(R.id.puzzle_moves_value, rootView);
      if (puzzleMovesValue == null) {
        break missingId;
      }

      id = R.id.puzzle_restart;
      FrameLayout puzzleRestart = (FrameLayout) AppUtils.findChildViewById(R.id.puzzle_restart, rootView);
      if (puzzleRestart == null) {
        break missingId;
      }

      id = R.id.puzzle_restart_icon;
      ImageView puzzleRestartIcon = (ImageView) AppUtils.findChildViewById(R.id.puzzle_restart_icon, rootView);
      if (puzzleRestartIcon == null) {
        break missingId;
      }

      id = R.id.puzzle_restart_label;
      AppCompatTextView puzzleRestartLabel = (AppCompatTextView) AppUtils.findChildViewById(R.id.puzzle_restart_label, rootView);
      if (puzzleRestartLabel == null) {
        break missingId;
      }

      id = R.id.puzzle_stats_divider;
      View puzzleStatsDivider = AppUtils.findChildViewById(R.id.puzzle_stats_divider, rootView);
      if (puzzleStatsDivider == null) {
        break missingId;
      }

      id = R.id.puzzle_time_value;
      AppCompatTextView puzzleTimeValue = (AppCompatTextView) AppUtils.findChildViewById(R.id.puzzle_time_value, rootView);
      if (puzzleTimeValue == null) {
        break missingId;
      }

      id = R.id.puzzle_title;
      AppCompatTextView puzzleTitle = (AppCompatTextView) AppUtils.findChildViewById(R.id.puzzle_title, rootView);
      if (puzzleTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root cast to FrameLayout happens
      // here, so a different root type fails even with every child present.
      return new ViewPuzzleGameBinding((FrameLayout) rootView, puzzleActionsDivider, puzzleBack,
          puzzleBoard, puzzleCurrentSize, puzzleHint, puzzleHintIcon, puzzleHintLabel,
          puzzleInstruction, puzzleMovesValue, puzzleRestart, puzzleRestartIcon, puzzleRestartLabel,
          puzzleStatsDivider, puzzleTimeValue, puzzleTitle);
    }
    // getResourceName gives the full package:type/entry name for the failed id and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; the
    // message carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
