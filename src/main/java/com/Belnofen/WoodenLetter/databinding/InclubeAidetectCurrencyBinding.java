/*
 * Binds the inclube_aidetect_currency layout, whose LinearLayout root holds code, year and
 * denomination text views, two nested detail layouts and an icon. inflate creates the tree and
 * passes the root to bind. bind looks up six children by ID, failing on the first one missing, and
 * fills resultLayout with the root itself rather than a looked-up child.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Instances are created only through bind, because the constructor is private.
 */
public final class InclubeAidetectCurrencyBinding {

  private final LinearLayout rootView;

  public final TextView codeTvw;

  public final TextView currencyYearTvw;

  public final TextView denominationTvw;

  public final LinearLayout detailsGroupLy;

  public final LinearLayout detailsLy;

  public final AppCompatImageView icon;

  public final LinearLayout resultLayout;

  private InclubeAidetectCurrencyBinding(LinearLayout rootView, TextView codeTvw,
      TextView currencyYearTvw, TextView denominationTvw, LinearLayout detailsGroupLy,
      LinearLayout detailsLy, AppCompatImageView icon, LinearLayout resultLayout) {
    // rootView and resultLayout receive the same object from bind, so getRoot() and resultLayout
    // refer to one view.
    this.rootView = rootView;
    this.codeTvw = codeTvw;
    this.currencyYearTvw = currencyYearTvw;
    this.denominationTvw = denominationTvw;
    this.detailsGroupLy = detailsGroupLy;
    this.detailsLy = detailsLy;
    this.icon = icon;
    this.resultLayout = resultLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater}. **/
  public static InclubeAidetectCurrencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater} into the specified {@link ViewGroup}. If {@code attachToRoot} is true, adds the inflated view as a child of {@code parent}. **/
  public static InclubeAidetectCurrencyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // Passing false makes the inflater return the layout root, which bind needs. Attachment
    // happens afterwards only when attachToRoot is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.inclube_aidetect_currency, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance. **/
  public static InclubeAidetectCurrencyBinding bind(View rootView) {
    int id;
    // The six lookups run in the order below. A missing view breaks out with id still set to its
    // ID; for example, if details_ly is absent, the message names details_ly even though code_tvw
    // through details_group_ly were found.
    missingId:
    {
      id = R.id.code_tvw;
      TextView codeTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (codeTvw == null) {
        break missingId;
      }

      id = R.id.currency_year_tvw;
      TextView currencyYearTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (currencyYearTvw == null) {
        break missingId;
      }

      id = R.id.denomination_tvw;
      TextView denominationTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (denominationTvw == null) {
        break missingId;
      }

      id = R.id.details_group_ly;
      LinearLayout detailsGroupLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (detailsGroupLy == null) {
        break missingId;
      }

      id = R.id.details_ly;
      LinearLayout detailsLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (detailsLy == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // resultLayout needs no lookup because it is the root cast to LinearLayout, so it can never
      // be the ID reported as missing.
      LinearLayout resultLayout = (LinearLayout) rootView;

      // A root that is not a LinearLayout throws ClassCastException at this cast, and also at the
      // cast just above.
      return new InclubeAidetectCurrencyBinding((LinearLayout) rootView, codeTvw, currencyYearTvw,
          denominationTvw, detailsGroupLy, detailsLy, icon, resultLayout);
    }
    // This line is reached only through a break. id still holds the failed lookup's ID, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
