/*
 * Wraps the activity_open_license layout, resolving its app bar, recycler view and toolbar once so
 * callers use fields afterwards. inflate builds the view tree and hands it to bind, which
 * validates each required child and throws a NullPointerException naming the first that is absent.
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

public final class ActivityOpenLicenseBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOpenLicenseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityOpenLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOpenLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself. The
    // optional addView below then attaches it without changing what bind receives.
    View root = inflater.inflate(R.layout.activity_open_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOpenLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before looking up, so after a break the error path knows the
    // culprit. With no appbar, id still equals R.id.appbar and the later lookups never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root view is cast, not looked up, so it must be a CoordinatorLayout or a
      // ClassCastException is thrown.
      return new ActivityOpenLicenseBinding((CoordinatorLayout) rootView, appbar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
