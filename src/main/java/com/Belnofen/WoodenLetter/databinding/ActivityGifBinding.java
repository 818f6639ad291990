/*
 * Gives typed access to the activity_gif layout: an app bar with a toolbar, a RecyclerView, two
 * CardActionView entries, a floating action button and the CoordinatorLayout root. The inflate
 * overloads inflate that layout and pass the root to bind, which checks six children in a fixed
 * sequence and treats a null lookup result as missing. The coordinator field is not looked up; it
 * is the root itself, so getRoot and coordinator return one object.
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

import cn.lanrofen.view.CardActionView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

public final class ActivityGifBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same view as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardActionView select;

  @NonNull
  public final CardActionView selectGif;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root twice, once as rootView and once as coordinator; in bind both come from the
   * same view.
   */
  private ActivityGifBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclerView, @NonNull CardActionView select,
      @NonNull CardActionView selectGif, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.select = select;
    this.selectGif = selectGif;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout parameters can come from parent; addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      // This cast runs after the app bar lookup, so a missing appbar is reported before a wrong
      // root type is.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select;
      CardActionView select = (CardActionView) AppUtils.findChildViewById(id, rootView);
      if (select == null) {
        break missingId;
      }

      // Both CardActionView entries are required; if select is found but select_gif is not, the
      // message names select_gif.
      id = R.id.select_gif;
      CardActionView selectGif = (CardActionView) AppUtils.findChildViewById(id, rootView);
      if (selectGif == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGifBinding((CoordinatorLayout) rootView, appbar, coordinator, fab,
          recyclerView, select, selectGif, toolbar);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
