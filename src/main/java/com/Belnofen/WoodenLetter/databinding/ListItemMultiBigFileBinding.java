/*
 * Gives typed access to the root LinearLayout and eight child views of list_item_multi_big_file,
 * including a checkbox and two card views. The inflate overloads create the layout and pass its
 * root to bind, and bind may also be called on an existing view. bind looks up each child by id in
 * a fixed order. It builds the object only when all are present, and otherwise throws an exception
 * naming the first id it could not find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemMultiBigFileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView bgColorLy;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView icTvw;

  @NonNull
  public final TextView primaryTvw;

  @NonNull
  public final TextView secondTvw;

  @NonNull
  public final TextView showDetailsTvw;

  @NonNull
  public final MaterialCardView unitCvw;

  @NonNull
  public final TextView unitTvw;

  private ListItemMultiBigFileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView bgColorLy, @NonNull AppCompatCheckBox checkbox,
      @NonNull TextView icTvw, @NonNull TextView primaryTvw, @NonNull TextView secondTvw,
      @NonNull TextView showDetailsTvw, @NonNull MaterialCardView unitCvw,
      @NonNull TextView unitTvw) {
    this.rootView = rootView;
    this.bgColorLy = bgColorLy;
    this.checkbox = checkbox;
    this.icTvw = icTvw;
    this.primaryTvw = primaryTvw;
    this.secondTvw = secondTvw;
    this.showDetailsTvw = showDetailsTvw;
    this.unitCvw = unitCvw;
    this.unitTvw = unitTvw;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Convenience form equal to inflate(inflater, null, false); the view is returned unattached.
   */
  @NonNull
  public static ListItemMultiBigFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultiBigFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the layout root
    // rather than parent, which bind's cast relies on.
    View root = inflater.inflate(R.layout.list_item_multi_big_file, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMultiBigFileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // A break from this block leaves id set to the lookup that failed; ids are checked from
    // bg_color_ly to unitTvw, so if checkbox and unitTvw are both absent the message names
    // checkbox.
    missingId: {
      id = R.id.bg_color_ly;
      MaterialCardView bgColorLy = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (bgColorLy == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) AppUtils.findChildViewById(id, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icTvw;
      TextView icTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (icTvw == null) {
        break missingId;
      }

      id = R.id.primaryTvw;
      TextView primaryTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (primaryTvw == null) {
        break missingId;
      }

      id = R.id.second_tvw;
      TextView secondTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (secondTvw == null) {
        break missingId;
      }

      id = R.id.showDetailsTvw;
      TextView showDetailsTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (showDetailsTvw == null) {
        break missingId;
      }

      id = R.id.unitCvw;
      MaterialCardView unitCvw = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (unitCvw == null) {
        break missingId;
      }

      id = R.id.unitTvw;
      TextView unitTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (unitTvw == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException before the binding exists.
      return new ListItemMultiBigFileBinding((LinearLayout) rootView, bgColorLy, checkbox, icTvw,
          primaryTvw, secondTvw, showDetailsTvw, unitCvw, unitTvw);
    }
    // Only reached through a break, so id has always been assigned to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
