/*
 * Inflates the dialog_youtube_result layout and binds a cover image and a RecyclerView under a
 * LinearLayout root. bind checks cover_img before recycler_view, so when the ids are missing the
 * exception names the first one that is absent. A returned binding always has both children set.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import util.ViewFinder;

public final class DialogYoutubeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coverImg;

  /**
   * Only a reference is held; no adapter or layout manager is set here, so that is left to whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogYoutubeResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView coverImg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoutubeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoutubeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView runs only when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_youtube_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoutubeResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.cover_img;
      AppCompatImageView coverImg = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be an androidx RecyclerView or a subclass, or the cast
      // throws a ClassCastException.
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to LinearLayout means any other root type is rejected here.
      return new DialogYoutubeResultBinding((LinearLayout) rootView, coverImg, recyclerView);
    }
    // id names whichever of the two lookups returned null, and the message gives that child's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
