/*
 * Binds the list_item_name_value_wrap layout: a LinearLayout root with TextViews name_tvw and
 * value_tvw, the same ids the name-value binding uses. Since the root type and ids match, bind
 * here succeeds on any LinearLayout-rooted view where both lookups succeed, not only this layout.
 * inflate builds the view and forwards to bind, which resolves both ids in order and throws on the
 * first one it cannot find.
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

public final class ListItemNameValueWrapBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTvw;

  @NonNull
  public final TextView valueTvw;

  private ListItemNameValueWrapBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTvw,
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
  public static ListItemNameValueWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNameValueWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false; parent, when given, still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.list_item_name_value_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNameValueWrapBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // name_tvw is checked before value_tvw, so when both are missing the error reports name_tvw.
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

      // The cast to LinearLayout throws ClassCastException if the root has any other type.
      return new ListItemNameValueWrapBinding((LinearLayout) rootView, nameTvw, valueTvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
