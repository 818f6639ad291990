/*
 * Binds a layout whose root is a LatticeView and which has no child views the binding needs, so it
 * keeps only that root. inflate creates the tree from the grid layout and hands it to bind. bind
 * rejects null and then casts the root to LatticeView.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.LatticeView;

import com.Belnofen.WoodenLetter.R;

public final class ViewDailyGridBinding implements ViewBinding {
  @NonNull
  private final LatticeView rootView;

  private ViewDailyGridBinding(@NonNull LatticeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LatticeView getRoot() {
    // Returns the root narrowed to LatticeView, so callers can use its own methods without a cast.
    return rootView;
  }

  @NonNull
  public static ViewDailyGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_daily_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyGridBinding bind(@NonNull View rootView) {
    // No child lookups dereference rootView here, so without this check a null argument would pass
    // the cast and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LatticeView throws ClassCastException here.
    return new ViewDailyGridBinding((LatticeView) rootView);
  }
}
