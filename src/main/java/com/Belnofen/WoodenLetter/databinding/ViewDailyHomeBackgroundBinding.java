/*
 * Binds a layout whose root is the app's DailyHomeBackdrop and which has no child views the
 * binding needs, so it holds only that root. inflate creates the tree from the home-background
 * layout and passes it to bind. bind rejects null, casts the root and wraps it, and getRoot
 * returns it typed as DailyHomeBackdrop.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyHomeBackdrop;

public final class ViewDailyHomeBackgroundBinding implements ViewBinding {
  @NonNull
  private final DailyHomeBackdrop rootView;

  private ViewDailyHomeBackgroundBinding(@NonNull DailyHomeBackdrop rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DailyHomeBackdrop getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyHomeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyHomeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the backdrop root, not the parent, reaches bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_daily_home_background, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyHomeBackgroundBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a null root from producing a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DailyHomeBackdrop throws ClassCastException here.
    return new ViewDailyHomeBackgroundBinding((DailyHomeBackdrop) rootView);
  }
}
