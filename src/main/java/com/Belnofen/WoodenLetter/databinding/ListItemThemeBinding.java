/*
 * Holds typed references to six children of one inflated theme-choice row: two CircleImageView
 * views, a FrameLayout, a RadioButton and two labels. inflate creates the list_item_theme tree and
 * delegates to bind, which looks up accent_civ, color_fly, primary_civ, radio, tag and title in
 * that order. The first null lookup ends the search and throws a NullPointerException carrying
 * that view's resource name. Only when all six are found does the private constructor record them;
 * getRoot returns the ConstraintLayout at the top of the row.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.CircleImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView accentCiv;

  /**
   * Declared as FrameLayout, so the view under color_fly must be a FrameLayout or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout colorFly;

  @NonNull
  public final CircleImageView primaryCiv;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ListItemThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView accentCiv, @NonNull FrameLayout colorFly,
      @NonNull CircleImageView primaryCiv, @NonNull RadioButton radio, @NonNull TextView tag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accentCiv = accentCiv;
    this.colorFly = colorFly;
    this.primaryCiv = primaryCiv;
    this.radio = radio;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_theme, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThemeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run one after another and stop at the first failure. With accent_civ and color_fly
    // found but primary_civ absent, id is set three times, the break fires, and the message names
    // primary_civ; radio, tag and title are never searched.
    missingId: {
      id = R.id.accent_civ;
      CircleImageView accentCiv = (CircleImageView) AppUtils.findChildViewById(R.id.accent_civ, rootView);
      if (accentCiv == null) {
        break missingId;
      }

      id = R.id.color_fly;
      FrameLayout colorFly = (FrameLayout) AppUtils.findChildViewById(R.id.color_fly, rootView);
      if (colorFly == null) {
        break missingId;
      }

      id = R.id.primary_civ;
      CircleImageView primaryCiv = (CircleImageView) AppUtils.findChildViewById(R.id.primary_civ, rootView);
      if (primaryCiv == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = (RadioButton) AppUtils.findChildViewById(R.id.radio, rootView);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) AppUtils.findChildViewById(R.id.tag, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout as the top element. The six child references are
      // passed in the constructor's parameter order.
      return new ListItemThemeBinding((ConstraintLayout) rootView, accentCiv, colorFly, primaryCiv,
          radio, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
