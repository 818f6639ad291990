/*
 * Gives typed access to six child views of the activity_theme_manage layout and to its
 * CoordinatorLayout root. inflate inflates the layout and hands the root to bind. bind checks each
 * child id in turn and constructs the instance only when all are present. The first missing id is
 * reported in a NullPointerException.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import app.util.AppUtils;

/**
 * Every field is final and non-null once built, because only bind creates instances and it rejects
 * null lookups.
 */
public final class ActivityThemeManageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * checkBox and nightThemeSwitch are both SwitchCompat; bind cannot tell them apart except by id.
   */
  @NonNull
  public final SwitchCompat checkBox;

  @NonNull
  public final LinearLayout customSkinLy;

  @NonNull
  public final SwitchCompat nightThemeSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; it stores the views as given and does no checks.
   */
  private ActivityThemeManageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SwitchCompat checkBox,
      @NonNull LinearLayout customSkinLy, @NonNull SwitchCompat nightThemeSwitch,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkBox = checkBox;
    this.customSkinLy = customSkinLy;
    this.nightThemeSwitch = nightThemeSwitch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; the parent, if any, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_theme_manage, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so the throw below runs only for a failed
    // lookup.
    missingId: {
      id = R.id.appbar;
      // Lookups run in field order; the first null wins, so a missing appbar is reported even if
      // later views are also missing.
      AppBarLayout appbar = AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.check_box;
      SwitchCompat checkBox = AppUtils.findChildViewById(R.id.check_box, rootView);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.custom_skin_ly;
      LinearLayout customSkinLy = AppUtils.findChildViewById(R.id.custom_skin_ly, rootView);
      if (customSkinLy == null) {
        break missingId;
      }

      id = R.id.night_theme_switch;
      SwitchCompat nightThemeSwitch = AppUtils.findChildViewById(R.id.night_theme_switch, rootView);
      if (nightThemeSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = AppUtils.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      return new ActivityThemeManageBinding((CoordinatorLayout) rootView, appbar, checkBox,
          customSkinLy, nightThemeSwitch, recyclerView, toolbar);
    }
    // Produces the "package:id/entry" name of the id that failed, such as one ending in
    // ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
