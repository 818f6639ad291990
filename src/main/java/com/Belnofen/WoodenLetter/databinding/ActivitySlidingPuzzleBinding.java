/*
 * Binds the activity_sliding_puzzle layout, whose root is a ScrollView, to a FrameLayout child and
 * to the root itself. bind makes a single lookup, for puzzle_host, and throws NullPointerException
 * naming it when that lookup returns null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivitySlidingPuzzleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout puzzleHost;

  /**
   * Same object as rootView; bind takes it from the root with a cast, not a lookup.
   */
  @NonNull
  public final ScrollView puzzleScroll;

  private ActivitySlidingPuzzleBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout puzzleHost, @NonNull ScrollView puzzleScroll) {
    this.rootView = rootView;
    this.puzzleHost = puzzleHost;
    this.puzzleScroll = puzzleScroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlidingPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlidingPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_sliding_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlidingPuzzleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.puzzle_host;
      FrameLayout puzzleHost = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (puzzleHost == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, after puzzle_host was
      // already found.
      ScrollView puzzleScroll = (ScrollView) rootView;

      return new ActivitySlidingPuzzleBinding((ScrollView) rootView, puzzleHost, puzzleScroll);
    }
    // Only puzzle_host can reach this point, as it is the sole id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
