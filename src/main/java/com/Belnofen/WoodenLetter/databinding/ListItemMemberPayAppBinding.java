package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.util.AppUtils;

/** A view binding representing the view list_item_member_pay_app.xml. */
public final class ListItemMemberPayAppBinding {
  /** The view tree root. */
  private final ConstraintLayout rootView;

  public final MaterialRadioButton checkView;

  public final AppCompatImageView icon;

  public final TextView title;

  private ListItemMemberPayAppBinding(ConstraintLayout rootView,
      MaterialRadioButton checkView, AppCompatImageView icon,
      TextView title) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.icon = icon;
    this.title = title;
  }

  /** Returns the root view. */
  public View getRoot() {
    return getRootView();
  }

  /** Returns the root view with its concrete type. */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /** Inflates the layout and returns a new instance of the binding. */
  public static ListItemMemberPayAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and returns a new instance of the
   * binding.
   */
  public static ListItemMemberPayAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout params but leaves adding the view to
    // the step below. That step needs a non-null parent.
    View view = inflater.inflate(R.layout.list_item_member_pay_app, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Collects hierarchy views and returns a new instance of the binding. */
  public static ListItemMemberPayAppBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in this order. With several views missing, only the first one reached is
      // named.
      id = R.id.check_view;
      MaterialRadioButton checkView =
          (MaterialRadioButton) AppUtils.findChildViewById(R.id.check_view, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon =
          (AppCompatImageView) AppUtils.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ListItemMemberPayAppBinding((ConstraintLayout) rootView, checkView, icon, title);
    }
    // Because id is reassigned before each lookup, it holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
