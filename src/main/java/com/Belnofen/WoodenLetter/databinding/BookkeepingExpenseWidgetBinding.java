/*
 * Wraps an already inflated view as its binding; only bind creates one, because the constructor is
 * private, and getRoot returns that same view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root LinearLayout of bookkeeping_widget, which the widget gallery shows as a card.
 */
public final class BookkeepingExpenseWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BookkeepingExpenseWidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookkeepingExpenseWidgetBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a LinearLayout.
    return new BookkeepingExpenseWidgetBinding((LinearLayout) rootView);
  }
}
