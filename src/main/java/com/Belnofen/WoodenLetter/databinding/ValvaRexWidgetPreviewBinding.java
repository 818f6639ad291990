/*
 * Wraps the flip_clock_widget_preview layout and keeps only its FrameLayout root, with no child
 * views resolved. The inflate overloads inflate the layout and call bind, which checks for null
 * and then casts.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

public final class ValvaRexWidgetPreviewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ValvaRexWidgetPreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvaRexWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvaRexWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params;
    // addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.flip_clock_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvaRexWidgetPreviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, and there are no child lookups, so this check is what keeps a
    // null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a FrameLayout.
    return new ValvaRexWidgetPreviewBinding((FrameLayout) rootView);
  }
}
