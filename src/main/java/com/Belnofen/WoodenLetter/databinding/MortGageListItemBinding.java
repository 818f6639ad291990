/*
 * Binds the mort_gage_list_item layout: a FrameLayout root with five text views whose names begin
 * with List, a year text view, and two LinearLayouts, info and yearLayout. inflate creates the
 * tree and hands it to bind. bind looks up all eight children by id one after another and returns
 * a binding only when none is absent; the first absent id ends the search with an exception naming
 * it. Field names are the ids with underscores removed, e.g. List_MonthPay_TextView gives
 * ListMonthPayTextView.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MortGageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five List fields keep the capital first letter of their ids, unlike info, year and
   * yearLayout.
   */
  @NonNull
  public final TextView ListCapitalTextView;

  @NonNull
  public final TextView ListInterestTextView;

  @NonNull
  public final TextView ListMonthPayTextView;

  @NonNull
  public final TextView ListNOTextView;

  @NonNull
  public final TextView ListTimeTextView;

  /**
   * info and yearLayout are typed as LinearLayout, so bind throws ClassCastException if either id
   * sits on another view type.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView year;

  @NonNull
  public final LinearLayout yearLayout;

  private MortGageListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ListCapitalTextView, @NonNull TextView ListInterestTextView,
      @NonNull TextView ListMonthPayTextView, @NonNull TextView ListNOTextView,
      @NonNull TextView ListTimeTextView, @NonNull LinearLayout info, @NonNull TextView year,
      @NonNull LinearLayout yearLayout) {
    // Each field is final and assigned once, so a binding keeps pointing at the same views for its
    // whole life.
    this.rootView = rootView;
    this.ListCapitalTextView = ListCapitalTextView;
    this.ListInterestTextView = ListInterestTextView;
    this.ListMonthPayTextView = ListMonthPayTextView;
    this.ListNOTextView = ListNOTextView;
    this.ListTimeTextView = ListTimeTextView;
    this.info = info;
    this.year = year;
    this.yearLayout = yearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MortGageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortGageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so a given parent resolves the layout parameters
    // while the call still returns the inflated root itself.
    View root = inflater.inflate(R.layout.mort_gage_list_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MortGageListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go through the five List_ ids, then info, year and year_layout; this order decides
      // which id is reported when several are absent.
      id = R.id.List_Capital_TextView;
      TextView ListCapitalTextView = (TextView) AppUtils.findChildViewById(R.id.List_Capital_TextView, rootView);
      if (ListCapitalTextView == null) {
        break missingId;
      }

      id = R.id.List_Interest_TextView;
      TextView ListInterestTextView = (TextView) AppUtils.findChildViewById(R.id.List_Interest_TextView, rootView);
      if (ListInterestTextView == null) {
        break missingId;
      }

      id = R.id.List_MonthPay_TextView;
      TextView ListMonthPayTextView = (TextView) AppUtils.findChildViewById(R.id.List_MonthPay_TextView, rootView);
      if (ListMonthPayTextView == null) {
        break missingId;
      }

      id = R.id.List_NO_TextView;
      TextView ListNOTextView = (TextView) AppUtils.findChildViewById(R.id.List_NO_TextView, rootView);
      if (ListNOTextView == null) {
        break missingId;
      }

      id = R.id.List_Time_TextView;
      TextView ListTimeTextView = (TextView) AppUtils.findChildViewById(R.id.List_Time_TextView, rootView);
      if (ListTimeTextView == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = (LinearLayout) AppUtils.findChildViewById(R.id.info, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = (TextView) AppUtils.findChildViewById(R.id.year, rootView);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_layout;
      // If only year_layout is missing, seven views are found first, id ends at R.id.year_layout,
      // and the message names it.
      LinearLayout yearLayout = (LinearLayout) AppUtils.findChildViewById(R.id.year_layout, rootView);
      if (yearLayout == null) {
        break missingId;
      }

      // The FrameLayout cast of the root waits until here, so a wrong root type shows up only when
      // every child exists.
      return new MortGageListItemBinding((FrameLayout) rootView, ListCapitalTextView,
          ListInterestTextView, ListMonthPayTextView, ListNOTextView, ListTimeTextView, info, year,
          yearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
