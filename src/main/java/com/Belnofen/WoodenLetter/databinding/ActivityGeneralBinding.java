/*
 * Wraps the activity_general layout, whose CoordinatorLayout root holds a fragment container, an
 * app bar with a toolbar, and a progress bar. The inflate overloads inflate the layout and hand
 * the root to bind, which looks up four required children in a fixed order and returns a binding
 * only when all of them exist. A missing child stops the search at once and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ActivityGeneralBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final AppBarLayout generalAppbar;

  @NonNull
  public final MaterialToolbar generalToolbar;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Private so that instances come only from bind, which guarantees that each view passed in is
   * non-null.
   */
  private ActivityGeneralBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull AppBarLayout generalAppbar, @NonNull MaterialToolbar generalToolbar,
      @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.generalAppbar = generalAppbar;
    this.generalToolbar = generalToolbar;
    this.progressBar = progressBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only provides layout parameters; adding happens in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView =
          (FragmentContainerView) AppUtils.findChildViewById(id, rootView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.general_appbar;
      AppBarLayout generalAppbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (generalAppbar == null) {
        break missingId;
      }

      id = R.id.general_toolbar;
      MaterialToolbar generalToolbar = (MaterialToolbar) AppUtils.findChildViewById(id, rootView);
      if (generalToolbar == null) {
        break missingId;
      }

      // If progress_bar alone is absent, id still holds R.id.progress_bar when the block breaks,
      // so the message ends in ":id/progress_bar" after the package name.
      id = R.id.progress_bar;
      MaterialProgressBar progressBar =
          (MaterialProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a root of another type passes all four
      // lookups and then fails with ClassCastException.
      return new ActivityGeneralBinding((CoordinatorLayout) rootView, fragmentContainerView,
          generalAppbar, generalToolbar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
