/*
 * Wraps the views of the activity_score_board layout in one object whose final fields hold each
 * required child. The CoordinatorLayout root is kept as both rootView and coordinator. inflate
 * builds the tree and hands its root to bind, which finds six children by id in field order and
 * casts each to its widget type. The first one absent stops the search and raises a
 * NullPointerException naming that id. Instances come only from bind, because the constructor is
 * private.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.AppUtils;

public final class ActivityScoreBoardBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * A NestedScrollView found by the id parent. It is unrelated to the parent argument of inflate,
   * which is the ViewGroup the root may be added to.
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityScoreBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull FloatingActionButton fab, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull MagicIndicator indicator, @NonNull NestedScrollView parent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.fab = fab;
    this.fragmentContainerView = fragmentContainerView;
    this.indicator = indicator;
    this.parent = parent;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is created detached, using parent
    // only for its layout params, then added by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      // The coordinator is the root itself, cast without setting id, so a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab;
      // Each cast assumes the found view has the listed type. A view with the right id but another
      // class fails with ClassCastException rather than taking the missing-view path.
      FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView =
          (FragmentContainerView) AppUtils.findChildViewById(id, rootView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) AppUtils.findChildViewById(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.parent;
      NestedScrollView parent = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (parent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityScoreBoardBinding((CoordinatorLayout) rootView, appbar, coordinator, fab,
          fragmentContainerView, indicator, parent, toolbar);
    }
    // getResourceName turns the stored int id back into its full resource name. If toolbar alone
    // is absent, every earlier lookup passed and the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
