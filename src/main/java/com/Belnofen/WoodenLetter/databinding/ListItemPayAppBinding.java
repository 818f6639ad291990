/*
 * Holds typed references to the radio button, icon and title inside the list_item_pay_app layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout, optionally attaching it to
 * a parent, or pass an already inflated root to bind. Both routes resolve the same three ids in
 * the same order and throw if one is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.util.AppUtils;

public final class ListItemPayAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton checkView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private ListItemPayAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton checkView, @NonNull AppCompatImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPayAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPayAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. The parent only supplies layout
    // params until the manual addView below.
    View root = inflater.inflate(R.layout.list_item_pay_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPayAppBinding bind(@NonNull View rootView) {
    int id;
    // Checks check_view, then icon, then title. The first null ends the search, so a single
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.check_view;
      MaterialRadioButton checkView = (MaterialRadioButton) AppUtils.findChildViewById(id, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new ListItemPayAppBinding((ConstraintLayout) rootView, checkView, icon, title);
    }
    // getResourceName turns the numeric id still held in id into its resource name, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
