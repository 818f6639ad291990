/*
 * Binds the single dd_new_item_title TextView of the dialog_daily_new_item_title layout, whose
 * root is a LinearLayout, to a final field. With only one lookup, bind skips the labeled block the
 * other bindings use and throws directly when the view is missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Binding for {@code res/layout/dialog_daily_new_item_title.xml}.
 */
public final class DialogDailyNewItemTitleBinding {
  private final LinearLayout rootView;

  public final TextView ddNewItemTitle;

  private DialogDailyNewItemTitleBinding(LinearLayout rootView,
      TextView ddNewItemTitle) {
    this.rootView = rootView;
    this.ddNewItemTitle = ddNewItemTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDailyNewItemTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is added by hand so that bind
   * receives the inflated root.
   */
  public static DialogDailyNewItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_new_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDailyNewItemTitleBinding bind(View rootView) {
    int id = R.id.dd_new_item_title;
    TextView ddNewItemTitle = (TextView) AppUtils.findChildViewById(id, rootView);
    if (ddNewItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens after the lookup, so a wrong root class throws ClassCastException only
    // once the title view has been found.
    return new DialogDailyNewItemTitleBinding((LinearLayout) rootView, ddNewItemTitle);
  }
}
