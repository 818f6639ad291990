/*
 * Holds the views of the activity_hide_picture layout: two image views, each with a PerfectButton,
 * width and height inputs, a floating action button, a toolbar and the CoordinatorLayout root.
 * Inflation routes through bind, which first takes the root as the coordinator and then resolves
 * eight children in order, building the binding only if all are found. A lookup that returns null
 * ends the sequence and raises a NullPointerException naming that id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.lanrofen.view.PerfectButton;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

public final class ActivityHidePictureBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the private rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatEditText heightEdtTxt;

  @NonNull
  public final PerfectButton hideImgBtn;

  @NonNull
  public final AppCompatImageView hideImgCiv;

  @NonNull
  public final PerfectButton showImgBtn;

  @NonNull
  public final AppCompatImageView showImgCiv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText widthEdtTxt;

  /**
   * Paired arguments share types (the hide and show buttons are both PerfectButton, the images
   * both AppCompatImageView, width and height both AppCompatEditText), so the order must match the
   * call in bind.
   */
  private ActivityHidePictureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fab,
      @NonNull AppCompatEditText heightEdtTxt, @NonNull PerfectButton hideImgBtn,
      @NonNull AppCompatImageView hideImgCiv, @NonNull PerfectButton showImgBtn,
      @NonNull AppCompatImageView showImgCiv, @NonNull Toolbar toolbar,
      @NonNull AppCompatEditText widthEdtTxt) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fab = fab;
    this.heightEdtTxt = heightEdtTxt;
    this.hideImgBtn = hideImgBtn;
    this.hideImgCiv = hideImgCiv;
    this.showImgBtn = showImgBtn;
    this.showImgCiv = showImgCiv;
    this.toolbar = toolbar;
    this.widthEdtTxt = widthEdtTxt;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHidePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHidePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards requires a non-null parent, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_hide_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHidePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      // Unlike in the other lookups, this cast runs before any search, so a root that is not a
      // CoordinatorLayout throws ClassCastException even when every child exists.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      // These ids use camel case names, so a failure message reads like ":id/heightEdtTxt" rather
      // than an underscored name.
      id = R.id.heightEdtTxt;
      AppCompatEditText heightEdtTxt = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (heightEdtTxt == null) {
        break missingId;
      }

      id = R.id.hideImgBtn;
      PerfectButton hideImgBtn = (PerfectButton) AppUtils.findChildViewById(id, rootView);
      if (hideImgBtn == null) {
        break missingId;
      }

      id = R.id.hideImgCiv;
      AppCompatImageView hideImgCiv = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (hideImgCiv == null) {
        break missingId;
      }

      id = R.id.showImgBtn;
      PerfectButton showImgBtn = (PerfectButton) AppUtils.findChildViewById(id, rootView);
      if (showImgBtn == null) {
        break missingId;
      }

      id = R.id.showImgCiv;
      AppCompatImageView showImgCiv = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (showImgCiv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Width is checked last, so when several children are absent only the earliest in this order
      // is reported; for example, missing fab and widthEdtTxt yields a message naming fab.
      id = R.id.widthEdtTxt;
      AppCompatEditText widthEdtTxt = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (widthEdtTxt == null) {
        break missingId;
      }

      return new ActivityHidePictureBinding((CoordinatorLayout) rootView, coordinator, fab,
          heightEdtTxt, hideImgBtn, hideImgCiv, showImgBtn, showImgCiv, toolbar, widthEdtTxt);
    }
    // id holds the lookup that broke the block, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
