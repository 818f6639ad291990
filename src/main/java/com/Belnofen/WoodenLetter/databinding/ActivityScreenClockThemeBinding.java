/*
 * Wraps the views of the activity_screen_clock_theme layout: a CoordinatorLayout root plus appbar,
 * recyclerView and toolbar. inflate builds the tree and passes its root to bind. bind looks up the
 * three children by id in that order, casts each to its type and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import app.util.AppUtils;

public final class ActivityScreenClockThemeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityScreenClockThemeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenClockThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenClockThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and parent only supplies layout params. addView below
    // attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_screen_clock_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenClockThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and lands on the throw, with id still set to
    // the lookup that returned null.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root of the wrong type
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityScreenClockThemeBinding((CoordinatorLayout) rootView, appbar, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
