/*
 * Wraps the list_item_name_value layout: a LinearLayout root holding the TextViews name_tvw and
 * value_tvw. An instance comes from inflate, which inflates and then calls bind, or from bind on
 * an already inflated view. bind checks name_tvw and then value_tvw, and throws naming whichever
 * is missing first.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemNameValueBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTvw;

  @NonNull
  public final TextView valueTvw;

  private ListItemNameValueBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTvw,
      @NonNull TextView valueTvw) {
    this.rootView = rootView;
    this.nameTvw = nameTvw;
    this.valueTvw = valueTvw;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ListItemNameValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned; adding to parent happens
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.list_item_name_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNameValueBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // If name_tvw is missing, value_tvw is never looked up and the error names name_tvw.
    missingId: {
      id = R.id.name_tvw;
      TextView nameTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (nameTvw == null) {
        break missingId;
      }

      id = R.id.value_tvw;
      TextView valueTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (valueTvw == null) {
        break missingId;
      }

      // Both fields are non-null at this point; the root must be a LinearLayout for the cast to
      // succeed.
      return new ListItemNameValueBinding((LinearLayout) rootView, nameTvw, valueTvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
