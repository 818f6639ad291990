/*
 * Binds the activity_general_result layout: a CoordinatorLayout root with a collapsing app bar, a
 * header image, prompt text, a linear group for results and a toolbar. Inflation goes through
 * bind, which resolves six required children in the order listed and builds the binding only when
 * each lookup succeeded. On the first missing child the labeled block is left and a
 * NullPointerException names that child's resource.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.util.AppUtils;

public final class ActivityGeneralResultBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final AppCompatImageView headerIvw;

  @NonNull
  public final AppCompatTextView prompt;

  @NonNull
  public final LinearLayout resultGroupLy;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views that bind has already checked; the constructor itself does no validation.
   */
  private ActivityGeneralResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolBar,
      @NonNull AppCompatImageView headerIvw, @NonNull AppCompatTextView prompt,
      @NonNull LinearLayout resultGroupLy, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolBar = collapsingToolBar;
    this.headerIvw = headerIvw;
    this.prompt = prompt;
    this.resultGroupLy = resultGroupLy;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a given parent only supplies layout parameters; an attached result
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_general_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Breaking out of this block skips the return and lands on the message lookup, with id left at
    // the child that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar =
          (CollapsingToolbarLayout) AppUtils.findChildViewById(id, rootView);
      if (collapsingToolBar == null) {
        break missingId;
      }

      // Example: with appbar and collapsing_tool_bar present but header_ivw absent, the break
      // happens here, prompt, result_group_ly and toolbar are never searched, and the exception
      // names header_ivw.
      id = R.id.header_ivw;
      AppCompatImageView headerIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (headerIvw == null) {
        break missingId;
      }

      id = R.id.prompt;
      AppCompatTextView prompt = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.result_group_ly;
      LinearLayout resultGroupLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (resultGroupLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGeneralResultBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolBar, headerIvw, prompt, resultGroupLy, toolbar);
    }
    // getResourceName turns the numeric id into a "package:id/name" string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
