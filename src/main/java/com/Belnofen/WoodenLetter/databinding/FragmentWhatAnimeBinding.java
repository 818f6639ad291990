/*
 * Binds the fragment_what_anime layout to typed fields: thirteen child views plus its
 * CoordinatorLayout root. inflate builds the view tree and passes its root to bind. bind looks up
 * each view by ID in a fixed order and stops at the first one it cannot find, throwing with that
 * ID's resource name. A returned instance therefore never has a null field, and each view is
 * looked up only once, at bind time.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanrofen.view.CardActionView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.haozhang.lib.SlantedTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

/**
 * The constructor is private, so instances come only from the static inflate and bind methods.
 */
public final class FragmentWhatAnimeBinding {

  private final CoordinatorLayout rootView;

  public final TextView animeTitle;

  public final AppBarLayout appbar;

  public final LinearLayout linearLayout;

  public final MaterialProgressBar progressBar;

  public final MaterialCardView promptCard;

  public final RecyclerView recyclerView;

  /**
   * This view is found by its own ID, recycler_view2, which is a separate lookup from the one that
   * fills recyclerView.
   */
  public final RecyclerView recyclerView2;

  public final LinearLayout resultGroupLy;

  public final CardActionView select;

  public final SlantedTextView similarity;

  public final TextView subtitle;

  public final Toolbar toolbar;

  public final VideoView videoView;

  /**
   * The argument order here must match the call in bind. Several parameters share a type (two
   * TextViews, two LinearLayouts, two RecyclerViews), so swapping two of them would still compile
   * but would bind the wrong view.
   */
  private FragmentWhatAnimeBinding(CoordinatorLayout rootView, TextView animeTitle,
      AppBarLayout appbar, LinearLayout linearLayout, MaterialProgressBar progressBar,
      MaterialCardView promptCard, RecyclerView recyclerView, RecyclerView recyclerView2,
      LinearLayout resultGroupLy, CardActionView select, SlantedTextView similarity,
      TextView subtitle, Toolbar toolbar, VideoView videoView) {
    this.rootView = rootView;
    this.animeTitle = animeTitle;
    this.appbar = appbar;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.promptCard = promptCard;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.resultGroupLy = resultGroupLy;
    this.select = select;
    this.similarity = similarity;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater}. **/
  public static FragmentWhatAnimeBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater} into the specified {@link ViewGroup}. If {@code attachToRoot} is true, adds the inflated view as a child of {@code parent}. **/
  public static FragmentWhatAnimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // The inflater is always given false, so it returns the layout root itself, which bind needs;
    // attaching is handled just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_what_anime, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance. **/
  public static FragmentWhatAnimeBinding bind(View rootView) {
    int id;
    // Each failed check breaks out of this block with id set to the view being looked up. For
    // example, if progress_bar is missing, the views from anime_title through linear_layout have
    // already been found but are discarded, and id equals R.id.progress_bar when the error is
    // built.
    missingId:
    {
      id = R.id.anime_title;
      TextView animeTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (animeTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.prompt_card;
      MaterialCardView promptCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (promptCard == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.result_group_ly;
      LinearLayout resultGroupLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (resultGroupLy == null) {
        break missingId;
      }

      id = R.id.select;
      CardActionView select = (CardActionView) AppUtils.findChildViewById(id, rootView);
      if (select == null) {
        break missingId;
      }

      id = R.id.similarity;
      SlantedTextView similarity = (SlantedTextView) AppUtils.findChildViewById(id, rootView);
      if (similarity == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = (VideoView) AppUtils.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // throws ClassCastException.
      return new FragmentWhatAnimeBinding((CoordinatorLayout) rootView, animeTitle, appbar,
          linearLayout, progressBar, promptCard, recyclerView, recyclerView2, resultGroupLy, select,
          similarity, subtitle, toolbar, videoView);
    }
    // This line is reached only through a break; it converts the failing numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
