package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** A view binding representing the view list_item_member_help.xml. */
public final class ListItemMemberHelpBinding {
  /** The view tree root. */
  private final LinearLayout rootView;

  public final TextView title;

  private ListItemMemberHelpBinding(LinearLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  /** Returns the root view. */
  public View getRoot() {
    return getRootView();
  }

  /** Returns the root view with its concrete type. */
  public LinearLayout getRootView() {
    return rootView;
  }

  /** Inflates the layout and returns a new instance of the binding. */
  public static ListItemMemberHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and returns a new instance of the
   * binding.
   */
  public static ListItemMemberHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params. The view is added below when requested, which
    // requires a non-null parent.
    View view = inflater.inflate(R.layout.list_item_member_help, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Collects hierarchy views and returns a new instance of the binding. */
  public static ListItemMemberHelpBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // title is the only required child. If it is missing, the error names this ID.
      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast after the lookup. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ListItemMemberHelpBinding((LinearLayout) rootView, title);
    }
    // This is reached only when the title lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
