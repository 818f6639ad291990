/*
 * Binds a layout whose root is a FrameLayout and which has no child views the binding needs, so
 * the binding holds only that root. inflate builds the tree and passes it to bind. bind checks for
 * null and then casts.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

public final class ViewBookkeepingRecordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewBookkeepingRecordsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookkeepingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookkeepingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bookkeeping_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookkeepingRecordsBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, a null argument would otherwise pass through
    // the cast and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ViewBookkeepingRecordsBinding((FrameLayout) rootView);
  }
}
