/*
 * Wraps the views of the activity_screen_time layout: a FrameLayout root holding a fragment
 * container, a LinearLayout, a card and several image views. inflate creates the tree detached and
 * passes its root to bind. bind checks nine children by id in field order, casts each to its
 * widget type and throws a NullPointerException naming the first id missing. The root is stored
 * twice, as rootView and as parent, so getRoot and parent refer to the same FrameLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ActivityScreenTimeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView darkMode;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Not a child view: bind stores the root here, so changes made through parent are changes to the
   * root returned by getRoot.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final AppCompatImageView screenRotation;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final AppCompatImageView sizeLess;

  @NonNull
  public final AppCompatImageView sizePlus;

  @NonNull
  public final AppCompatImageView style;

  @NonNull
  public final MaterialCardView themeChangeCard;

  /**
   * Private, with eleven arguments in field order. bind is its only caller and supplies the root
   * twice, as rootView and as parent.
   */
  private ActivityScreenTimeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView darkMode, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull FrameLayout parent, @NonNull AppCompatImageView screenRotation,
      @NonNull LinearLayout setting, @NonNull AppCompatImageView sizeLess,
      @NonNull AppCompatImageView sizePlus, @NonNull AppCompatImageView style,
      @NonNull MaterialCardView themeChangeCard) {
    this.rootView = rootView;
    this.back = back;
    this.darkMode = darkMode;
    this.fragmentContainerView = fragmentContainerView;
    this.parent = parent;
    this.screenRotation = screenRotation;
    this.setting = setting;
    this.sizeLess = sizeLess;
    this.sizePlus = sizePlus;
    this.style = style;
    this.themeChangeCard = themeChangeCard;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below handles attachToParent instead of the inflater, which gets parent only for
    // layout params. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_screen_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      AppCompatImageView darkMode = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView =
          (FragmentContainerView) AppUtils.findChildViewById(id, rootView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Cast without assigning id, so a root of another type throws ClassCastException and never
      // reaches the missing-view message.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.screen_rotation;
      // Lookups proceed in field order. If both screen_rotation and setting were absent, only
      // screen_rotation would be reported, because the first break ends the search.
      AppCompatImageView screenRotation =
          (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (screenRotation == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (setting == null) {
        break missingId;
      }

      id = R.id.size_less;
      AppCompatImageView sizeLess = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (sizeLess == null) {
        break missingId;
      }

      id = R.id.size_plus;
      AppCompatImageView sizePlus = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (sizePlus == null) {
        break missingId;
      }

      id = R.id.style;
      AppCompatImageView style = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (style == null) {
        break missingId;
      }

      id = R.id.theme_change_card;
      MaterialCardView themeChangeCard =
          (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (themeChangeCard == null) {
        break missingId;
      }

      return new ActivityScreenTimeBinding((FrameLayout) rootView, back, darkMode,
          fragmentContainerView, parent, screenRotation, setting, sizeLess, sizePlus, style,
          themeChangeCard);
    }
    // getResourceName maps the remembered int id back to its resource name. id always holds a
    // value here, since every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
