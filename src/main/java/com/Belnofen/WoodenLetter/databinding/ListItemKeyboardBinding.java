package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

/** A view binding representing the view list_item_keyboard.xml. */
public final class ListItemKeyboardBinding {
  /** The view tree root. */
  private final TextView rootView;

  /** The root text view itself. */
  public final TextView numTvw;

  /**
   * Both arguments are the same view, because the layout's root is the text view itself.
   */
  private ListItemKeyboardBinding(TextView rootView, TextView numTvw) {
    this.rootView = rootView;
    this.numTvw = numTvw;
  }

  /** Returns the root view. */
  public View getRoot() {
    return getRootView();
  }

  /** Returns the root view with its concrete type. */
  public TextView getRootView() {
    return rootView;
  }

  /** Inflates the layout and returns a new instance of the binding. */
  public static ListItemKeyboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and returns a new instance of the
   * binding.
   */
  public static ListItemKeyboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.list_item_keyboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Collects hierarchy views and returns a new instance of the binding. */
  public static ListItemKeyboardBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here. A root that is not a TextView throws ClassCastException.
    TextView view = (TextView) rootView;
    return new ListItemKeyboardBinding(view, view);
  }
}
