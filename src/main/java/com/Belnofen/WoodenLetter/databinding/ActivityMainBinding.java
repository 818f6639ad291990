/*
 * Gives the main screen typed references to the views of R.layout.activity_main. inflate builds
 * the tree and passes its root to bind. bind finds ten child views by id, uses the root itself as
 * drawer, and wraps the search header view in its own ViewShellSearchHeaderBinding before calling
 * the private constructor. Lookups run in a fixed order, and the first absent id ends bind with a
 * NullPointerException that names it. The root must be a FrameLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ui.shell.CategoryContentLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.util.AppUtils;

/**
 * Made only through bind; each field is final and set once.
 */
public final class ActivityMainBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout containerShellSearchResults;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Same object as rootView, so drawer and getRoot() both return the root FrameLayout.
   */
  @NonNull
  public final FrameLayout drawer;

  @NonNull
  public final NestedScrollView scrollShellSearchResults;

  @NonNull
  public final LinearLayout shellContentColumn;

  @NonNull
  public final CategoryContentLayout shellContentPanel;

  /**
   * Holds a nested binding rather than a View, so code reaches the header's own views through this
   * object's fields.
   */
  @NonNull
  public final ViewShellSearchHeaderBinding shellSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayout containerShellSearchResults, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout drawer, @NonNull NestedScrollView scrollShellSearchResults,
      @NonNull LinearLayout shellContentColumn, @NonNull CategoryContentLayout shellContentPanel,
      @NonNull ViewShellSearchHeaderBinding shellSearchHeader, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.containerShellSearchResults = containerShellSearchResults;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.scrollShellSearchResults = scrollShellSearchResults;
    this.shellContentColumn = shellContentColumn;
    this.shellContentPanel = shellContentPanel;
    this.shellSearchHeader = shellSearchHeader;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root rather than the parent; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, which receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) AppUtils.findChildViewById(id, rootView);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container_shell_search_results;
      LinearLayout containerShellSearchResults = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (containerShellSearchResults == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) AppUtils.findChildViewById(id, rootView);
      if (coordinator == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup or null check, so it never causes a break. A
      // root of another type throws ClassCastException here.
      FrameLayout drawer = (FrameLayout) rootView;

      id = R.id.scroll_shell_search_results;
      NestedScrollView scrollShellSearchResults = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (scrollShellSearchResults == null) {
        break missingId;
      }

      id = R.id.shell_content_column;
      LinearLayout shellContentColumn = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (shellContentColumn == null) {
        break missingId;
      }

      id = R.id.shell_content_panel;
      CategoryContentLayout shellContentPanel = (CategoryContentLayout) AppUtils.findChildViewById(id, rootView);
      if (shellContentPanel == null) {
        break missingId;
      }

      // This check covers only the header view itself. Its contents are handled by the call on the
      // next line, which runs before the toolbar and view_pager lookups.
      id = R.id.shell_search_header;
      View shellSearchHeader = AppUtils.findChildViewById(id, rootView);
      if (shellSearchHeader == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here, so it passes straight out of this
      // method before toolbar and viewPager are looked up.
      ViewShellSearchHeaderBinding binding_shellSearchHeader = ViewShellSearchHeaderBinding.bind(shellSearchHeader);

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

      // The root is cast to FrameLayout once more for the private field; it and the drawer
      // argument are the same object.
      return new ActivityMainBinding((FrameLayout) rootView, appbar, bottomNavigation,
          containerShellSearchResults, coordinator, drawer, scrollShellSearchResults,
          shellContentColumn, shellContentPanel, binding_shellSearchHeader, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
