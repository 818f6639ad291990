/*
 * Gives typed access to ten child views of the fragment_job_score_result layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind resolves each child by ID in field order
 * and either builds the holder with all ten references or throws a NullPointerException naming the
 * first ID it could not find. The private constructor only stores references, so every returned
 * instance is complete.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentJobScoreResultBinding {
  /**
   * Top view of the tree, cast from the View given to bind and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final TextView ratingSummary;

  /**
   * Typed as AppCompatRatingBar, so the cast in bind fails if the layout declares an unrelated
   * class for this ID.
   */
  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scoreTagText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final LinearLayout titleBar;

  private FragmentJobScoreResultBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView info,
      @NonNull TextView ratingSummary, @NonNull AppCompatRatingBar ratingbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView scoreTagText,
      @NonNull TextView scoreText, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView share, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.info = info;
    this.ratingSummary = ratingSummary;
    this.ratingbar = ratingbar;
    this.recyclerView = recyclerView;
    this.scoreTagText = scoreTagText;
    this.scoreText = scoreText;
    this.scrollView = scrollView;
    this.share = share;
    this.titleBar = titleBar;
  }

  /**
   * Returns the FrameLayout root; the other fields were looked up from this view in bind.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobScoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root. With true, LayoutInflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_job_score_result, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobScoreResultBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the throw after the block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.rating_summary;
      TextView ratingSummary = (TextView) AppUtils.findChildViewById(id, rootView);
      if (ratingSummary == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = (AppCompatRatingBar) AppUtils.findChildViewById(id, rootView);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score_tag_text;
      TextView scoreTagText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (scoreTagText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (share == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root must be a FrameLayout or this cast throws.
      return new FragmentJobScoreResultBinding((FrameLayout) rootView, back, info, ratingSummary,
          ratingbar, recyclerView, scoreTagText, scoreText, scrollView, share, titleBar);
    }
    // Converts the failing ID to its resource name; for example, a missing share view yields a
    // name ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
