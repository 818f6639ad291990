/*
 * Gives typed access to the progress bar and toolbar of the inflated layout and exposes its
 * CoordinatorLayout root under a second name. inflate inflates the layout and passes the root to
 * bind. bind checks the two child ids in order and builds an instance only when both are found. A
 * missing child causes a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Typed views of R.layout.activity_tomato_clock. valmeToPage is the root view, not a child, so
 * it and getRoot() are the same object.
 */
public final class ActivityValmeToBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout valmeToPage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views without checks; bind ensures none is null.
   */
  private ActivityValmeToBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull CoordinatorLayout valmeToPage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.valmeToPage = valmeToPage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValmeToBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValmeToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_tomato_clock, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValmeToBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw below.
    missingId: {
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing progress_bar is reported first, and a
      // non-CoordinatorLayout root throws ClassCastException before the toolbar is checked.
      CoordinatorLayout valmeToPage = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as valmeToPage.
      return new ActivityValmeToBinding((CoordinatorLayout) rootView, progressBar,
          valmeToPage, toolbar);
    }
    // Names the failed id in "package:id/entry" form, for example one ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
