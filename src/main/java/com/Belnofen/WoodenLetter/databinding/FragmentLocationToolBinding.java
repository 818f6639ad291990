/*
 * Binds the fragment_location_tool layout, whose root is a CoordinatorLayout, to typed fields for
 * its app bar, indicator, progress bar, toolbar and ViewPager2. inflate creates the tree and
 * defers to bind. bind resolves the five child IDs in order and returns a holder only when each
 * one is found; otherwise it throws with the resource name of the first missing ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.AppUtils;

public final class FragmentLocationToolBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed as MaterialProgressBar, unlike the ContentLoadingProgressBar in the image table layout
   * that uses the same progress_bar ID; the cast in bind depends on the class this layout
   * declares.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLocationToolBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MagicIndicator magicIndicator,
      @NonNull MaterialProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.magicIndicator = magicIndicator;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root, not the parent. A true
    // attachToParent then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_location_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationToolBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw, with id naming the absent view; later
    // lookups are not attempted.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) AppUtils.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar =
          (MaterialProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) AppUtils.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast demands a CoordinatorLayout.
      return new FragmentLocationToolBinding((CoordinatorLayout) rootView, appbar, magicIndicator,
          progressBar, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
