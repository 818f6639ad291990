/*
 * Bottom-navigation item view that reuses the navigation base class and only names its own margin
 * dimension and item layout resources.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.res.h_2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class a_2 extends com.google.android.material.navigation.a_2 {

  public a_2(@NonNull Context context) {
    super(context);
  }

  @Override
  @DimenRes
  protected int getItemDefaultMarginResId() {
    return s4.d_2.f;
  }

  @Override
  @LayoutRes
  protected int getItemLayoutResId() {
    return h_2.a;
  }
}
