/*
 * Holds typed references to the views of the activity_big_file_cleaner layout. The tree comes
 * either from inflating that layout or from a tree inflated elsewhere. Both inflate overloads end
 * in bind, which looks up each child by id and stops at the first one that is absent, throwing an
 * exception that names it. When every view is found, bind passes them all to the private
 * constructor. Every field is final and set only there, and getRoot returns the CoordinatorLayout
 * at the top of the tree.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

public final class ActivityBigFileCleanerBinding {
  /**
   * The top of the bound tree, kept private and reached only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView loadCard;

  @NonNull
  public final TextView numTvw;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scanTvw;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private ActivityBigFileCleanerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView loadCard,
      @NonNull TextView numTvw, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView scanTvw, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.icon = icon;
    this.loadCard = loadCard;
    this.numTvw = numTvw;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scanTvw = scanTvw;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigFileCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a container and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigFileCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets the inflater build layout parameters from
    // parent without attaching. Attaching is done separately below, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_big_file_cleaner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigFileCleanerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      // The cast applies to the lookup result. A null result passes the cast and is caught by the
      // check below, while a view of another class throws ClassCastException here.
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        // Jumps past the return to the failure path, with id still holding R.id.appbar.
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(R.id.fab, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.load_card;
      MaterialCardView loadCard = (MaterialCardView) AppUtils.findChildViewById(R.id.load_card, rootView);
      if (loadCard == null) {
        break missingId;
      }

      id = R.id.num_tvw;
      TextView numTvw = (TextView) AppUtils.findChildViewById(R.id.num_tvw, rootView);
      if (numTvw == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanTvw;
      TextView scanTvw = (TextView) AppUtils.findChildViewById(R.id.scanTvw, rootView);
      if (scanTvw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast to CoordinatorLayout, so a tree whose root is another class throws
      // ClassCastException even when every child was found.
      return new ActivityBigFileCleanerBinding((CoordinatorLayout) rootView, appbar, fab, icon,
          loadCard, numTvw, progressBar, recyclerView, scanTvw, toolbar);
    }
    // Reached only through a break. getResourceName expands the recorded id into its full resource
    // name, so a missing fab gives a message ending in id/fab. Only the first missing view is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
