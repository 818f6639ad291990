/*
 * Wraps a row whose whole layout is one ShapeableImageView and exposes it both as the root and as
 * value. bind needs no child lookups: it checks for null, casts the root and passes the same
 * object twice to the private constructor.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemThemeColorBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView value;

  private ListItemThemeColorBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThemeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThemeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_theme_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThemeColorBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // value and rootView end up as the same instance, so changes made through value show in what
    // getRoot returns. A root that is not a ShapeableImageView throws ClassCastException here.
    ShapeableImageView value = (ShapeableImageView) rootView;

    return new ListItemThemeColorBinding((ShapeableImageView) rootView, value);
  }
}
