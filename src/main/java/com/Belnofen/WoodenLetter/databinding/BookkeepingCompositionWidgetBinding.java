/*
 * Wraps an already inflated view as its binding; bind is the only way to get one, because the
 * constructor is private, and getRoot returns that same view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root FrameLayout of bookkeeping_composition_widget, which the widget gallery shows as a card.
 */
public final class BookkeepingCompositionWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BookkeepingCompositionWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookkeepingCompositionWidgetBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a FrameLayout.
    return new BookkeepingCompositionWidgetBinding((FrameLayout) rootView);
  }
}
