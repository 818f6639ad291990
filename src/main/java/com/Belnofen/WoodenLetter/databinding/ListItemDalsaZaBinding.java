package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** A view binding representing the view list_item_linux_manual.xml. */
public final class ListItemDalsaZaBinding {
  /** The view tree root. */
  private final LinearLayout rootView;

  public final TextView dalsaZaItemDesc;

  private ListItemDalsaZaBinding(LinearLayout rootView,
      TextView dalsaZaItemDesc) {
    this.rootView = rootView;
    this.dalsaZaItemDesc = dalsaZaItemDesc;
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
  public static ListItemDalsaZaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and returns a new instance of the
   * binding.
   */
  public static ListItemDalsaZaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so its layout params apply without adding the
    // view. Attaching is a separate step below.
    View view = inflater.inflate(R.layout.list_item_linux_manual, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Collects hierarchy views and returns a new instance of the binding. */
  public static ListItemDalsaZaBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.linux_manual_item_desc;
      TextView dalsaZaItemDesc =
          (TextView) AppUtils.findChildViewById(R.id.linux_manual_item_desc, rootView);
      if (dalsaZaItemDesc == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new ListItemDalsaZaBinding((LinearLayout) rootView, dalsaZaItemDesc);
    }
    // This runs only when the lookup returned null. It turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
