/*
 * Gives typed access to the views of the list_item_score_board layout, a card holding five text
 * views for a score entry. The inflate methods build the view tree and then call bind. bind looks
 * up the date, score, two team and time text views by id, in that order. It hands them with the
 * card root to the private constructor. The finished object keeps final references to that one
 * tree and never looks views up again.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemScoreBoardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView team1Text;

  @NonNull
  public final TextView team2Text;

  @NonNull
  public final TextView time;

  private ListItemScoreBoardBinding(@NonNull MaterialCardView rootView, @NonNull TextView date,
      @NonNull TextView scoreText, @NonNull TextView team1Text, @NonNull TextView team2Text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.scoreText = scoreText;
    this.team1Text = team1Text;
    this.team2Text = team2Text;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params.
    // Attaching happens separately below, and bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.list_item_score_board, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemScoreBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, a missing team1_text stops at the third step with id equal to R.id.team1_text.
    missingId: {
      id = R.id.date;
      TextView date = (TextView) AppUtils.findChildViewById(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.team1_text;
      TextView team1Text = (TextView) AppUtils.findChildViewById(id, rootView);
      if (team1Text == null) {
        break missingId;
      }

      id = R.id.team2_text;
      TextView team2Text = (TextView) AppUtils.findChildViewById(id, rootView);
      if (team2Text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) AppUtils.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      // The top element of the layout must be a MaterialCardView, or this cast throws
      // ClassCastException.
      return new ListItemScoreBoardBinding((MaterialCardView) rootView, date, scoreText, team1Text,
          team2Text, time);
    }
    // Resources.getResourceName expands the numeric id into its package:type/entry name, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
