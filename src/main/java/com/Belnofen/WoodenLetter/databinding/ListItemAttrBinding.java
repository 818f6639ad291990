/*
 * Binds the list_item_attr layout: a LinearLayout root with two text views, name and value.
 * Inflate creates the layout and passes the root to bind. Bind finds both children by id and
 * throws, naming the first missing one, if either is absent.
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

public final class ListItemAttrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private ListItemAttrBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind; the parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.list_item_attr, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAttrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the exception.
    int id;
    // Name is looked up before value, so when both are missing the exception names name.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) AppUtils.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ListItemAttrBinding((LinearLayout) rootView, name, value);
    }
    // Reached only when a lookup returned null, with id still set to that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
