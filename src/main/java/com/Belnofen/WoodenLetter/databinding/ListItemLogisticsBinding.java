package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

/** A view binding representing the view list_item_logistics.xml. */
public final class ListItemLogisticsBinding {
  /** The view tree root. */
  private final MaterialCardView rootView;

  public final MaterialCardView circleBgCvw;

  public final MaterialCardView circleRippleCvw;

  public final TextView icTvw;

  public final TextView primaryTvw;

  public final TextView secondTvw;

  private ListItemLogisticsBinding(MaterialCardView rootView,
      MaterialCardView circleBgCvw, MaterialCardView circleRippleCvw,
      TextView icTvw, TextView primaryTvw, TextView secondTvw) {
    this.rootView = rootView;
    this.circleBgCvw = circleBgCvw;
    this.circleRippleCvw = circleRippleCvw;
    this.icTvw = icTvw;
    this.primaryTvw = primaryTvw;
    this.secondTvw = secondTvw;
  }

  /** Returns the root view. */
  public View getRoot() {
    return getRootView();
  }

  /** Returns the root view with its concrete type. */
  public MaterialCardView getRootView() {
    return rootView;
  }

  /** Inflates the layout and returns a new instance of the binding. */
  public static ListItemLogisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and returns a new instance of the
   * binding.
   */
  public static ListItemLogisticsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the view. Attaching is
    // done below when requested.
    View view = inflater.inflate(R.layout.list_item_logistics, parent, false);
    if (attachToParent) {
      // This needs a non-null parent. A null one with attachToParent true throws
      // NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Collects hierarchy views and returns a new instance of the binding. */
  public static ListItemLogisticsBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one
      // reached is named in the error.
      id = R.id.circleBgCvw;
      MaterialCardView circleBgCvw =
          (MaterialCardView) AppUtils.findChildViewById(R.id.circleBgCvw, rootView);
      if (circleBgCvw == null) {
        break missingId;
      }

      id = R.id.circleRippleCvw;
      MaterialCardView circleRippleCvw =
          (MaterialCardView) AppUtils.findChildViewById(R.id.circleRippleCvw, rootView);
      if (circleRippleCvw == null) {
        break missingId;
      }

      id = R.id.icTvw;
      TextView icTvw = (TextView) AppUtils.findChildViewById(R.id.icTvw, rootView);
      if (icTvw == null) {
        break missingId;
      }

      id = R.id.primaryTvw;
      TextView primaryTvw = (TextView) AppUtils.findChildViewById(R.id.primaryTvw, rootView);
      if (primaryTvw == null) {
        break missingId;
      }

      // The ID is second_tvw while the field is secondTvw. Renaming the view in the layout means
      // updating this ID on both lines.
      id = R.id.second_tvw;
      TextView secondTvw = (TextView) AppUtils.findChildViewById(R.id.second_tvw, rootView);
      if (secondTvw == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a MaterialCardView throws ClassCastException
      // only after all five children were found.
      return new ListItemLogisticsBinding((MaterialCardView) rootView, circleBgCvw,
          circleRippleCvw, icTvw, primaryTvw, secondTvw);
    }
    // This is reached only through a break. At that point id holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
