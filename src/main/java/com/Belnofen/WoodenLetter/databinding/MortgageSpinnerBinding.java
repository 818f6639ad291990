/*
 * Binds the mortgage_spinner layout, whose whole content is a single AppCompatTextView root, and
 * exposes it only through getRoot. There are no child fields, so bind only checks the root for
 * null and casts it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

public final class MortgageSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private MortgageSpinnerBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MortgageSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortgageSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mortgage_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MortgageSpinnerBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast, because casting null does not throw,
    // and it would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view. A layout whose top view has another type throws
    // ClassCastException here.
    return new MortgageSpinnerBinding((AppCompatTextView) rootView);
  }
}
