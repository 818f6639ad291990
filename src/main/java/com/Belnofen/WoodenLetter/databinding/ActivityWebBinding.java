/*
 * Binds the web activity layout, whose root is a frame layout, to five views: an app bar, its
 * toolbar, a second frame layout, a fragment container and a loading progress bar. inflate hands
 * the new tree to bind, which looks the views up in order and throws on the first one that is not
 * found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import app.util.AppUtils;

public final class ActivityWebBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout customViewGroup;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ContentLoadingProgressBar webViewProgress;

  /**
   * Only bind constructs this, once all five lookups have returned views.
   */
  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout customViewGroup, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull Toolbar toolbar, @NonNull ContentLoadingProgressBar webViewProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customViewGroup = customViewGroup;
    this.fragmentContainerView = fragmentContainerView;
    this.toolbar = toolbar;
    this.webViewProgress = webViewProgress;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that the inflated root, not the parent, comes back to be bound.
    // The parent still shapes the root's layout params, and addView attaches it afterward when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block with id set to that lookup, skipping the
    // constructor and reaching the exception.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.custom_view_group;
      FrameLayout customViewGroup = AppUtils.findChildViewById(id, rootView);
      if (customViewGroup == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = AppUtils.findChildViewById(id, rootView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_progress;
      ContentLoadingProgressBar webViewProgress = AppUtils.findChildViewById(id, rootView);
      if (webViewProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a frame layout.
      return new ActivityWebBinding((FrameLayout) rootView, appbar, customViewGroup,
          fragmentContainerView, toolbar, webViewProgress);
    }
    // If the webViewProgress lookup fails, the message names the package's id/web_view_progress
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
