/*
 * Binds the list_item_attr_summary layout: a LinearLayout root with three text views, name,
 * summary and value. Either inflate overload builds the layout and hands its root to bind. Bind
 * finds the three children in that order and returns the binding only if all are present.
 * Otherwise it throws, naming the first child that was missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemAttrSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView value;

  private ListItemAttrSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView summary, @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.summary = summary;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAttrSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAttrSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.list_item_attr_summary, parent, false);
    // A null parent with attachToParent true fails here, so the flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAttrSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the exception.
    int id;
    // Checked in the order name, summary, value; with summary and value both missing, the message
    // names summary.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) AppUtils.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) AppUtils.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws on this cast.
      return new ListItemAttrSummaryBinding((LinearLayout) rootView, name, summary, value);
    }
    // Id still holds the child that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
