/*
 * Binds activity_ai_photo, rooted in a CoordinatorLayout, to thirteen typed fields: the app bar
 * and toolbar, two ImageViewTouch views, a drag bar, buttons, a text view and a progress bar.
 * inflate creates the tree and forwards its root to bind. bind resolves twelve children by ID in a
 * fixed order and takes the thirteenth, coordinator, directly from the root. The private
 * constructor runs only when every lookup succeeds, so each field is non-null afterwards.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.CardActionView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.TouchBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ActivityAiPhotoBinding implements ViewBinding {
  /**
   * Holds the same object as coordinator, since bind casts the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton before;

  /**
   * Not looked up by ID; bind assigns the root view itself here.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TouchBar dragBar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TextView infoTvw;

  @NonNull
  public final MaterialButton later;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ImageViewTouch resultIvw;

  @NonNull
  public final CardActionView select;

  @NonNull
  public final ImageViewTouch sourceIvw;

  @NonNull
  public final FrameLayout sourceLy;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAiPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton before,
      @NonNull CoordinatorLayout coordinator, @NonNull TouchBar dragBar,
      @NonNull ExtendedFloatingActionButton fab, @NonNull TextView infoTvw,
      @NonNull MaterialButton later, @NonNull MaterialProgressBar progressBar,
      @NonNull ImageViewTouch resultIvw, @NonNull CardActionView select,
      @NonNull ImageViewTouch sourceIvw, @NonNull FrameLayout sourceLy,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.before = before;
    this.coordinator = coordinator;
    this.dragBar = dragBar;
    this.fab = fab;
    this.infoTvw = infoTvw;
    this.later = later;
    this.progressBar = progressBar;
    this.resultIvw = resultIvw;
    this.select = select;
    this.sourceIvw = sourceIvw;
    this.sourceLy = sourceLy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; addView then attaches only
    // when requested, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_ai_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a null result breaks out with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.before;
      MaterialButton before = AppUtils.findChildViewById(id, rootView);
      if (before == null) {
        break missingId;
      }

      // The root needs no lookup or null check: the cast either succeeds or throws
      // ClassCastException. id still holds R.id.before here, which was already found, and it is
      // overwritten before the next lookup that could break.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.drag_bar;
      TouchBar dragBar = AppUtils.findChildViewById(id, rootView);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.info_tvw;
      TextView infoTvw = AppUtils.findChildViewById(id, rootView);
      if (infoTvw == null) {
        break missingId;
      }

      id = R.id.later;
      MaterialButton later = AppUtils.findChildViewById(id, rootView);
      if (later == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result_ivw;
      ImageViewTouch resultIvw = AppUtils.findChildViewById(id, rootView);
      if (resultIvw == null) {
        break missingId;
      }

      id = R.id.select;
      CardActionView select = AppUtils.findChildViewById(id, rootView);
      if (select == null) {
        break missingId;
      }

      id = R.id.source_ivw;
      ImageViewTouch sourceIvw = AppUtils.findChildViewById(id, rootView);
      if (sourceIvw == null) {
        break missingId;
      }

      id = R.id.source_ly;
      FrameLayout sourceLy = AppUtils.findChildViewById(id, rootView);
      if (sourceLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is effectively passed twice, once cast here and once as coordinator. before and
      // later are both MaterialButton, and resultIvw and sourceIvw both ImageViewTouch, so
      // swapping either pair would compile and bind the wrong view.
      return new ActivityAiPhotoBinding((CoordinatorLayout) rootView, appbar, before, coordinator,
          dragBar, fab, infoTvw, later, progressBar, resultIvw, select, sourceIvw, sourceLy,
          toolbar);
    }
    // Reached only after a break; with drag_bar absent, for example, the message ends in
    // id/drag_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
