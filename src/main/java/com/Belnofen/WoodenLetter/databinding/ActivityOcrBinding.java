/*
 * Gives the OCR screen (layout activity_ocr) typed access to ten required views, among them a
 * drawer with its navigation view, an image view, a progress bar and two cards. Inflation and
 * binding are split, so an already inflated root can be wrapped through bind alone. bind checks
 * the views in the same order as the fields and fails on the first missing one, so a successful
 * result never carries a null view. The object keeps no other state.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.ocr.GestureDetectorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import app.util.AppUtils;

public final class ActivityOcrBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the app's own GestureDetectorLayout, so the view under check_views_group in the
   * layout must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final GestureDetectorLayout checkViewsGroup;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final MaterialCardView helpCard;

  @NonNull
  public final MaterialCardView introductionCard;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final AppCompatImageView ocrIvw;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOcrBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull GestureDetectorLayout checkViewsGroup, @NonNull ConstraintLayout constraint,
      @NonNull DrawerLayout drawer, @NonNull MaterialCardView helpCard,
      @NonNull MaterialCardView introductionCard, @NonNull NavigationView navigation,
      @NonNull AppCompatImageView ocrIvw, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkViewsGroup = checkViewsGroup;
    this.constraint = constraint;
    this.drawer = drawer;
    this.helpCard = helpCard;
    this.introductionCard = introductionCard;
    this.navigation = navigation;
    this.ocrIvw = ocrIvw;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. Attaching afterwards
    // with addView gives the same placement, and the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOcrBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the resource ID of the lookup in progress, so the message names exactly the view that was
    // null.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.check_views_group;
      // A view of the wrong type fails the cast with ClassCastException before the null check, so
      // only absent views reach the missing-view message.
      GestureDetectorLayout checkViewsGroup = (GestureDetectorLayout) AppUtils.findChildViewById(R.id.check_views_group, rootView);
      if (checkViewsGroup == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = (ConstraintLayout) AppUtils.findChildViewById(R.id.constraint, rootView);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.drawer;
      DrawerLayout drawer = (DrawerLayout) AppUtils.findChildViewById(R.id.drawer, rootView);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.help_card;
      MaterialCardView helpCard = (MaterialCardView) AppUtils.findChildViewById(R.id.help_card, rootView);
      if (helpCard == null) {
        break missingId;
      }

      id = R.id.introduction_card;
      MaterialCardView introductionCard = (MaterialCardView) AppUtils.findChildViewById(R.id.introduction_card, rootView);
      if (introductionCard == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) AppUtils.findChildViewById(R.id.navigation, rootView);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.ocr_ivw;
      AppCompatImageView ocrIvw = (AppCompatImageView) AppUtils.findChildViewById(R.id.ocr_ivw, rootView);
      if (ocrIvw == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root itself must be a CoordinatorLayout for
      // this cast.
      return new ActivityOcrBinding((CoordinatorLayout) rootView, appbar, checkViewsGroup,
          constraint, drawer, helpCard, introductionCard, navigation, ocrIvw, progressBar, toolbar);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, so a missing
    // drawer would report a name ending in id/drawer rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
