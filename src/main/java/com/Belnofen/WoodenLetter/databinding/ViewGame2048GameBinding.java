/*
 * Binds the game screen layout's widgets to typed, final fields so callers reach each control
 * without repeated lookups. Control runs from either inflate overload into bind, which checks
 * nineteen child IDs one by one in a fixed order and only then calls the private constructor. If
 * any lookup returns null, bind stops at that ID and throws instead of producing a partly filled
 * binding. A returned instance therefore holds every declared child, and getRoot gives back the
 * same view that bind received.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Board;

import viewtools.ViewLookup;

public final class ViewGame2048GameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the exact object handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton game2048Back;

  @NonNull
  public final ImageView game2048BackIcon;

  @NonNull
  public final AppCompatTextView game2048Best;

  @NonNull
  public final AppCompatTextView game2048BestLabel;

  /**
   * Typed as the app's own board view, so the layout must place a Game2048Board under this ID or
   * the cast in bind fails.
   */
  @NonNull
  public final Game2048Board game2048Board;

  @NonNull
  public final View game2048Divider;

  @NonNull
  public final AppCompatTextView game2048Hint;

  /**
   * Declared as a FrameLayout container; its icon and label are bound separately below as their
   * own fields.
   */
  @NonNull
  public final FrameLayout game2048Restart;

  @NonNull
  public final ImageView game2048RestartIcon;

  @NonNull
  public final AppCompatTextView game2048RestartLabel;

  @NonNull
  public final AppCompatTextView game2048Score;

  @NonNull
  public final AppCompatTextView game2048ScoreLabel;

  @NonNull
  public final ImageButton game2048Settings;

  @NonNull
  public final ImageView game2048SettingsIcon;

  @NonNull
  public final AppCompatTextView game2048Title;

  @NonNull
  public final ImageView game2048Underline;

  @NonNull
  public final FrameLayout game2048Undo;

  @NonNull
  public final ImageView game2048UndoIcon;

  @NonNull
  public final AppCompatTextView game2048UndoLabel;

  /**
   * Private, so instances only come from bind, which calls it after every lookup has returned
   * non-null; this is what makes the NonNull annotations on the fields hold.
   */
  private ViewGame2048GameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton game2048Back, @NonNull ImageView game2048BackIcon,
      @NonNull AppCompatTextView game2048Best, @NonNull AppCompatTextView game2048BestLabel,
      @NonNull Game2048Board game2048Board, @NonNull View game2048Divider,
      @NonNull AppCompatTextView game2048Hint, @NonNull FrameLayout game2048Restart,
      @NonNull ImageView game2048RestartIcon, @NonNull AppCompatTextView game2048RestartLabel,
      @NonNull AppCompatTextView game2048Score, @NonNull AppCompatTextView game2048ScoreLabel,
      @NonNull ImageButton game2048Settings, @NonNull ImageView game2048SettingsIcon,
      @NonNull AppCompatTextView game2048Title, @NonNull ImageView game2048Underline,
      @NonNull FrameLayout game2048Undo, @NonNull ImageView game2048UndoIcon,
      @NonNull AppCompatTextView game2048UndoLabel) {
    this.rootView = rootView;
    this.game2048Back = game2048Back;
    this.game2048BackIcon = game2048BackIcon;
    this.game2048Best = game2048Best;
    this.game2048BestLabel = game2048BestLabel;
    this.game2048Board = game2048Board;
    this.game2048Divider = game2048Divider;
    this.game2048Hint = game2048Hint;
    this.game2048Restart = game2048Restart;
    this.game2048RestartIcon = game2048RestartIcon;
    this.game2048RestartLabel = game2048RestartLabel;
    this.game2048Score = game2048Score;
    this.game2048ScoreLabel = game2048ScoreLabel;
    this.game2048Settings = game2048Settings;
    this.game2048SettingsIcon = game2048SettingsIcon;
    this.game2048Title = game2048Title;
    this.game2048Underline = game2048Underline;
    this.game2048Undo = game2048Undo;
    this.game2048UndoIcon = game2048UndoIcon;
    this.game2048UndoLabel = game2048UndoLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Bind a new instance of ViewGame2048GameBinding to the given View.
   * The root View is returned but inflate() can also attach the root to an existing ViewGroup by
   * passing {@code true} for attachToRoot.
   *
   * @param view The root for the inflated hierarchy.
   *
   * @return A new instance of ViewGame2048GameBinding for the given View.
   */
  @NonNull
  public static ViewGame2048GameBinding bind(@NonNull View view) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each failed check breaks out of this block and skips the return, so control only reaches the
    // code after the block on a missing view. For example, if game2048_hint is absent, the six
    // earlier lookups succeed, id is left at R.id.game2048_hint, and the later IDs are never
    // looked up.
    missingId: {
      id = R.id.game2048_back;
      // A cast on a null result passes through, so the null check still runs; a found view of
      // another type throws ClassCastException here instead.
      ImageButton game2048Back = (ImageButton) ViewLookup.findChildViewById(id, view);
      if (game2048Back == null) {
        break missingId;
      }

      id = R.id.game2048_back_icon;
      ImageView game2048BackIcon = (ImageView) ViewLookup.findChildViewById(id, view);
      if (game2048BackIcon == null) {
        break missingId;
      }

      id = R.id.game2048_best;
      AppCompatTextView game2048Best = (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048Best == null) {
        break missingId;
      }

      id = R.id.game2048_best_label;
      AppCompatTextView game2048BestLabel =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048BestLabel == null) {
        break missingId;
      }

      id = R.id.game2048_board;
      Game2048Board game2048Board = (Game2048Board) ViewLookup.findChildViewById(id, view);
      if (game2048Board == null) {
        break missingId;
      }

      id = R.id.game2048_divider;
      // Kept as a plain View with no cast, so any view type under this ID is accepted.
      View game2048Divider = ViewLookup.findChildViewById(id, view);
      if (game2048Divider == null) {
        break missingId;
      }

      id = R.id.game2048_hint;
      AppCompatTextView game2048Hint = (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048Hint == null) {
        break missingId;
      }

      id = R.id.game2048_restart;
      FrameLayout game2048Restart = (FrameLayout) ViewLookup.findChildViewById(id, view);
      if (game2048Restart == null) {
        break missingId;
      }

      id = R.id.game2048_restart_icon;
      ImageView game2048RestartIcon = (ImageView) ViewLookup.findChildViewById(id, view);
      if (game2048RestartIcon == null) {
        break missingId;
      }

      id = R.id.game2048_restart_label;
      AppCompatTextView game2048RestartLabel =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048RestartLabel == null) {
        break missingId;
      }

      id = R.id.game2048_score;
      AppCompatTextView game2048Score = (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048Score == null) {
        break missingId;
      }

      id = R.id.game2048_score_label;
      AppCompatTextView game2048ScoreLabel =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048ScoreLabel == null) {
        break missingId;
      }

      id = R.id.game2048_settings;
      ImageButton game2048Settings = (ImageButton) ViewLookup.findChildViewById(id, view);
      if (game2048Settings == null) {
        break missingId;
      }

      id = R.id.game2048_settings_icon;
      ImageView game2048SettingsIcon = (ImageView) ViewLookup.findChildViewById(id, view);
      if (game2048SettingsIcon == null) {
        break missingId;
      }

      id = R.id.game2048_title;
      AppCompatTextView game2048Title = (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048Title == null) {
        break missingId;
      }

      id = R.id.game2048_underline;
      ImageView game2048Underline = (ImageView) ViewLookup.findChildViewById(id, view);
      if (game2048Underline == null) {
        break missingId;
      }

      id = R.id.game2048_undo;
      FrameLayout game2048Undo = (FrameLayout) ViewLookup.findChildViewById(id, view);
      if (game2048Undo == null) {
        break missingId;
      }

      id = R.id.game2048_undo_icon;
      ImageView game2048UndoIcon = (ImageView) ViewLookup.findChildViewById(id, view);
      if (game2048UndoIcon == null) {
        break missingId;
      }

      id = R.id.game2048_undo_label;
      AppCompatTextView game2048UndoLabel =
          (AppCompatTextView) ViewLookup.findChildViewById(id, view);
      if (game2048UndoLabel == null) {
        break missingId;
      }

      // The root itself is cast, so bind requires the view passed in to be a FrameLayout.
      return new ViewGame2048GameBinding((FrameLayout) view, game2048Back, game2048BackIcon,
          game2048Best, game2048BestLabel, game2048Board, game2048Divider, game2048Hint,
          game2048Restart, game2048RestartIcon, game2048RestartLabel, game2048Score,
          game2048ScoreLabel, game2048Settings, game2048SettingsIcon, game2048Title,
          game2048Underline, game2048Undo, game2048UndoIcon, game2048UndoLabel);
    }
    // Turns the numeric ID left in id into its resource name, so the message names the missing
    // view rather than a bare integer.
    String missingId = view.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers either get a fully bound
    // instance or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of ViewGame2048GameBinding from the given LayoutInflater.
   */
  @NonNull
  public static ViewGame2048GameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned detached and the XML's
    // layout attributes on the root have no parent from which to build LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ViewGame2048GameBinding from the given LayoutInflater.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
   *     true), or else simply an object that provides a set of LayoutParams values for root of
   *     the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root
   * view in the XML.
   * @return A new instance of ViewGame2048GameBinding for the inflated View.
   */
  @NonNull
  public static ViewGame2048GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root; with
    // true, LayoutInflater would return the parent instead, and bind would look up the children
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.view_game2048_game, parent, false);
    // When attachToRoot is true, parent must be non-null, since addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the root is already attached to the parent
    // when the lookups run.
    return bind(root);
  }
}
