/*
 * Binds one row of the courier_details_list_item layout, holding its time, detail content and
 * status TextViews under a ConstraintLayout root. bind looks the three texts up by id in order and
 * throws a NullPointerException naming the first one it cannot find, so a returned instance never
 * has a null field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class CourierDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsTime;

  @NonNull
  public final TextView logDetailContentTvw;

  @NonNull
  public final TextView statusTvw;

  private CourierDetailsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsTime, @NonNull TextView logDetailContentTvw,
      @NonNull TextView statusTvw) {
    this.rootView = rootView;
    this.detailsTime = detailsTime;
    this.logDetailContentTvw = logDetailContentTvw;
    this.statusTvw = statusTvw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourierDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row itself; when attachToParent is true it
    // is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.courier_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierDetailsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id behind for the
      // error message.
      id = R.id.detailsTime;
      TextView detailsTime = (TextView) AppUtils.findChildViewById(id, rootView);
      if (detailsTime == null) {
        break missingId;
      }

      id = R.id.logDetailContentTvw;
      TextView logDetailContentTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (logDetailContentTvw == null) {
        break missingId;
      }

      id = R.id.status_tvw;
      TextView statusTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (statusTvw == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all three texts were found.
      return new CourierDetailsListItemBinding((ConstraintLayout) rootView, detailsTime,
          logDetailContentTvw, statusTvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
