/*
 * Gives typed access to the progress bar, list, scroll view and toolbar of the
 * activity_today_in_history layout and to its CoordinatorLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the four child ids in order and
 * returns an instance only when each is found. A missing child ends in a NullPointerException
 * naming its id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityTodayInHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Here scrollView is a child found by id, not the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views without checks; bind has already rejected nulls.
   */
  private ActivityTodayInHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_today_in_history, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayInHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw.
    missingId: {
      id = R.id.progress_bar;
      // First of four checks; a missing progress_bar is reported before any later view is looked
      // at.
      ContentLoadingProgressBar progressBar = AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = AppUtils.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = AppUtils.findChildViewById(R.id.scroll_view, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups; the cast throws ClassCastException for a root of
      // another type.
      return new ActivityTodayInHistoryBinding((CoordinatorLayout) rootView, progressBar,
          recyclerView, scrollView, toolbar);
    }
    // Turns the recorded id into its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
