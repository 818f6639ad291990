/*
 * Binds one list_item_info row, a LinearLayout with two TextView children, infoTvw and title.
 * inflate creates the row and hands it to bind. bind checks infoTvw and then title, and returns
 * the binding only when both exist.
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

public final class ListItemInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTvw;

  @NonNull
  public final TextView title;

  private ListItemInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTvw,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.infoTvw = infoTvw;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.list_item_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.info_tvw;
      TextView infoTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (infoTvw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ListItemInfoBinding((LinearLayout) rootView, infoTvw, title);
    }
    // If both children are absent, infoTvw is checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
