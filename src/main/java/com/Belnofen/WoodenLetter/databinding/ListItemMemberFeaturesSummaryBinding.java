package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.chip.ChipGroup;

import app.util.AppUtils;

/** A view binding representing the view list_item_member_features_summary.xml. */
public final class ListItemMemberFeaturesSummaryBinding {
  /** The view tree root. */
  private final ConstraintLayout rootView;

  public final ChipGroup chipGroup;

  public final AppCompatImageView icon;

  public final TextView message;

  public final TextView title;

  private ListItemMemberFeaturesSummaryBinding(ConstraintLayout rootView,
      ChipGroup chipGroup, AppCompatImageView icon, TextView message,
      TextView title) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.icon = icon;
    this.message = message;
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
  public static ListItemMemberFeaturesSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and returns a new instance of the
   * binding.
   */
  public static ListItemMemberFeaturesSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is a separate step, and it fails with
    // NullPointerException if parent is null.
    View view = inflater.inflate(R.layout.list_item_member_features_summary, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Collects hierarchy views and returns a new instance of the binding. */
  public static ListItemMemberFeaturesSummaryBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in this order. When more than one view is missing, only the first one reached
      // appears in the error.
      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) AppUtils.findChildViewById(R.id.chip_group, rootView);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon =
          (AppCompatImageView) AppUtils.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) AppUtils.findChildViewById(R.id.message, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here. This is checked only
      // after all four children were found.
      return new ListItemMemberFeaturesSummaryBinding((ConstraintLayout) rootView, chipGroup, icon,
          message, title);
    }
    // This runs only after a break. The message uses the resource name of the last ID assigned,
    // which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
