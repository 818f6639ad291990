/*
 * Wraps the flip_clock_widget_2x2_preview layout without fetching any child views; the binding
 * holds only the FrameLayout root. The inflate overloads inflate the layout and pass it to bind,
 * which checks for null and casts.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

public final class ValvaRexWidget2x2PreviewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ValvaRexWidget2x2PreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvaRexWidget2x2PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvaRexWidget2x2PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the addView call below attaches only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.flip_clock_widget_2x2_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvaRexWidget2x2PreviewBinding bind(@NonNull View rootView) {
    // No child lookup would touch the root, and casting null does not throw, so without this check
    // a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new ValvaRexWidget2x2PreviewBinding((FrameLayout) rootView);
  }
}
