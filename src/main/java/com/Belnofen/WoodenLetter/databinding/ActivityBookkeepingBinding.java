/*
 * Wraps the activity_bookkeeping layout, whose root is a FrameLayout, in final, typed references
 * to twelve views so that callers skip id lookups. inflate builds the tree and passes its root to
 * bind, and bind can also be called on an existing tree. bind resolves each id in a fixed order
 * and constructs the holder only when all twelve are present. Otherwise it throws a
 * NullPointerException that names the first absent id.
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

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityBookkeepingBinding {
  /**
   * Taken from the view passed to bind rather than looked up, unlike rootMainLayout below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerPages;

  @NonNull
  public final AppCompatImageView ivNavHome;

  @NonNull
  public final AppCompatImageView ivNavRecords;

  @NonNull
  public final AppCompatImageView ivNavStats;

  @NonNull
  public final LinearLayout layoutBottomNav;

  @NonNull
  public final LinearLayout navTabHome;

  @NonNull
  public final LinearLayout navTabRecords;

  @NonNull
  public final LinearLayout navTabStats;

  /**
   * Found by an id lookup like the other children, not taken from the root, so a layout without
   * root_main_layout fails to bind.
   */
  @NonNull
  public final LinearLayout rootMainLayout;

  @NonNull
  public final TextView tvNavHome;

  @NonNull
  public final TextView tvNavRecords;

  @NonNull
  public final TextView tvNavStats;

  /**
   * Private: only bind calls it, after every view has been found.
   */
  private ActivityBookkeepingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerPages, @NonNull AppCompatImageView ivNavHome,
      @NonNull AppCompatImageView ivNavRecords, @NonNull AppCompatImageView ivNavStats,
      @NonNull LinearLayout layoutBottomNav, @NonNull LinearLayout navTabHome,
      @NonNull LinearLayout navTabRecords, @NonNull LinearLayout navTabStats,
      @NonNull LinearLayout rootMainLayout, @NonNull TextView tvNavHome,
      @NonNull TextView tvNavRecords, @NonNull TextView tvNavStats) {
    this.rootView = rootView;
    this.containerPages = containerPages;
    this.ivNavHome = ivNavHome;
    this.ivNavRecords = ivNavRecords;
    this.ivNavStats = ivNavStats;
    this.layoutBottomNav = layoutBottomNav;
    this.navTabHome = navTabHome;
    this.navTabRecords = navTabRecords;
    this.navTabStats = navTabStats;
    this.rootMainLayout = rootMainLayout;
    this.tvNavHome = tvNavHome;
    this.tvNavRecords = tvNavRecords;
    this.tvNavStats = tvNavStats;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookkeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind casts to FrameLayout;
    // attaching happens afterward, and only on request.
    View root = inflater.inflate(R.layout.activity_bookkeeping, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookkeepingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Labeled block; each break falls through to the throw after it, with id still set to the
    // failing lookup.
    missingId: {
      id = R.id.container_pages;
      FrameLayout containerPages = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (containerPages == null) {
        break missingId;
      }

      id = R.id.iv_nav_home;
      AppCompatImageView ivNavHome = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.iv_nav_records;
      AppCompatImageView ivNavRecords = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivNavRecords == null) {
        break missingId;
      }

      id = R.id.iv_nav_stats;
      AppCompatImageView ivNavStats = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivNavStats == null) {
        break missingId;
      }

      id = R.id.layout_bottom_nav;
      LinearLayout layoutBottomNav = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutBottomNav == null) {
        break missingId;
      }

      id = R.id.nav_tab_home;
      LinearLayout navTabHome = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (navTabHome == null) {
        break missingId;
      }

      id = R.id.nav_tab_records;
      LinearLayout navTabRecords = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (navTabRecords == null) {
        break missingId;
      }

      id = R.id.nav_tab_stats;
      LinearLayout navTabStats = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (navTabStats == null) {
        break missingId;
      }

      // A missing root_main_layout fails binding just like any other child; id then holds its
      // value for the message.
      id = R.id.root_main_layout;
      LinearLayout rootMainLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (rootMainLayout == null) {
        break missingId;
      }

      id = R.id.tv_nav_home;
      TextView tvNavHome = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvNavHome == null) {
        break missingId;
      }

      id = R.id.tv_nav_records;
      TextView tvNavRecords = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvNavRecords == null) {
        break missingId;
      }

      id = R.id.tv_nav_stats;
      TextView tvNavStats = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvNavStats == null) {
        break missingId;
      }

      // Every child was found, but the root cast still throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ActivityBookkeepingBinding((FrameLayout) rootView, containerPages, ivNavHome,
          ivNavRecords, ivNavStats, layoutBottomNav, navTabHome, navTabRecords, navTabStats,
          rootMainLayout, tvNavHome, tvNavRecords, tvNavStats);
    }
    // Example: with every id present except tv_nav_stats, eleven lookups pass, the twelfth breaks
    // with id equal to R.id.tv_nav_stats, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
