/*
 * Wraps the view tree of layout mort_gage_viewpager_capital_interest_combination: a LinearLayout
 * root, the RecyclerView CapitalInterestCombinationListOne and fourteen TextViews, all held in
 * final fields. Either inflate overload turns the layout into views and passes the root to bind,
 * and a caller holding an existing tree can call bind directly. bind searches for each child by
 * R.id in a fixed order and, only if all fifteen are found, builds the instance through the
 * private constructor. Otherwise it throws naming the first missing id, so any instance holds only
 * non-null views, fixed after construction.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MortGageViewpagerCapitalInterestCombinationBinding {
  /**
   * Private and exposed through getRoot; stored as LinearLayout because bind casts its argument to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single list in this binding, bound from R.id.CapitalInterestCombination_ListOne; bind
   * checks it first, so a layout without it fails before any TextView lookup.
   */
  @NonNull
  public final RecyclerView CapitalInterestCombinationListOne;

  /**
   * The TextViews pair a Number view with a label view for CommInterest, CommPaySum, HAFInterest,
   * HAFPaySum, LoanSum and Month; Interest and PaySum are bound by their Number view only.
   */
  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationCommInterestNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationCommInterestTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationCommPaySumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationCommPaySumTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationHAFInterestNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationHAFInterestTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationHAFPaySumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationHAFPaySumTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationInterestNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationLoanSumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationLoanSumTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationMonthNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationMonthTextView;

  /**
   * Last field and last lookup; there is no separate PaySum label view in this binding.
   */
  @NonNull
  public final TextView ViewPagerCapitalInterestCombinationPaySumNumberTextView;

  /**
   * Private so instances come only from bind, where each argument has already been checked against
   * null; the parameter order follows the lookup order there.
   */
  private MortGageViewpagerCapitalInterestCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView CapitalInterestCombinationListOne,
      @NonNull TextView ViewPagerCapitalInterestCombinationCommInterestNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationCommInterestTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationCommPaySumNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationCommPaySumTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationHAFInterestNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationHAFInterestTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationHAFPaySumNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationHAFPaySumTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationInterestNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationLoanSumNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationLoanSumTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationMonthNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationMonthTextView,
      @NonNull TextView ViewPagerCapitalInterestCombinationPaySumNumberTextView) {
    this.rootView = rootView;
    this.CapitalInterestCombinationListOne = CapitalInterestCombinationListOne;
    this.ViewPagerCapitalInterestCombinationCommInterestNumberTextView = ViewPagerCapitalInterestCombinationCommInterestNumberTextView;
    this.ViewPagerCapitalInterestCombinationCommInterestTextView = ViewPagerCapitalInterestCombinationCommInterestTextView;
    this.ViewPagerCapitalInterestCombinationCommPaySumNumberTextView = ViewPagerCapitalInterestCombinationCommPaySumNumberTextView;
    this.ViewPagerCapitalInterestCombinationCommPaySumTextView = ViewPagerCapitalInterestCombinationCommPaySumTextView;
    this.ViewPagerCapitalInterestCombinationHAFInterestNumberTextView = ViewPagerCapitalInterestCombinationHAFInterestNumberTextView;
    this.ViewPagerCapitalInterestCombinationHAFInterestTextView = ViewPagerCapitalInterestCombinationHAFInterestTextView;
    this.ViewPagerCapitalInterestCombinationHAFPaySumNumberTextView = ViewPagerCapitalInterestCombinationHAFPaySumNumberTextView;
    this.ViewPagerCapitalInterestCombinationHAFPaySumTextView = ViewPagerCapitalInterestCombinationHAFPaySumTextView;
    this.ViewPagerCapitalInterestCombinationInterestNumberTextView = ViewPagerCapitalInterestCombinationInterestNumberTextView;
    this.ViewPagerCapitalInterestCombinationLoanSumNumberTextView = ViewPagerCapitalInterestCombinationLoanSumNumberTextView;
    this.ViewPagerCapitalInterestCombinationLoanSumTextView = ViewPagerCapitalInterestCombinationLoanSumTextView;
    this.ViewPagerCapitalInterestCombinationMonthNumberTextView = ViewPagerCapitalInterestCombinationMonthNumberTextView;
    this.ViewPagerCapitalInterestCombinationMonthTextView = ViewPagerCapitalInterestCombinationMonthTextView;
    this.ViewPagerCapitalInterestCombinationPaySumNumberTextView = ViewPagerCapitalInterestCombinationPaySumNumberTextView;
  }

  /**
   * Returns the object passed to bind as rootView; when inflate ran with attachToParent false, the
   * caller must add this view to a container itself.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no LayoutParams from a parent and
   * its layout_ attributes are not applied; the root is returned unattached.
   */
  @NonNull
  public static MortGageViewpagerCapitalInterestCombinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortGageViewpagerCapitalInterestCombinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent; a
    // non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.mort_gage_viewpager_capital_interest_combination, parent, false);
    // Attaching is done manually here, so calling with true and a null parent reaches addView on a
    // null reference.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the attach step, so if a view is missing the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding all fifteen ids. A missing id gives
   * NullPointerException naming the first absent view, and a root of another class gives
   * ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static MortGageViewpagerCapitalInterestCombinationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order sets the reported id: if this list and the Month label were both absent, only
      // this id would be named, and the Month label would be reported once the list exists.
      id = R.id.CapitalInterestCombination_ListOne;
      RecyclerView CapitalInterestCombinationListOne = AppUtils.findChildViewById(id, rootView);
      if (CapitalInterestCombinationListOne == null) {
        break missingId;
      }

      // Trace for a layout missing only this view: the list lookup returns non-null, id becomes
      // this constant, the check breaks out, and the list already found is discarded as the method
      // throws.
      id = R.id.ViewPager_CapitalInterestCombination_CommInterest_Number_TextView;
      TextView ViewPagerCapitalInterestCombinationCommInterestNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationCommInterestNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_CommInterest_TextView;
      TextView ViewPagerCapitalInterestCombinationCommInterestTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationCommInterestTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_CommPaySum_Number_TextView;
      TextView ViewPagerCapitalInterestCombinationCommPaySumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationCommPaySumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_CommPaySum_TextView;
      TextView ViewPagerCapitalInterestCombinationCommPaySumTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationCommPaySumTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_HAFInterest_Number_TextView;
      TextView ViewPagerCapitalInterestCombinationHAFInterestNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationHAFInterestNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_HAFInterest_TextView;
      TextView ViewPagerCapitalInterestCombinationHAFInterestTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationHAFInterestTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_HAFPaySum_Number_TextView;
      TextView ViewPagerCapitalInterestCombinationHAFPaySumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationHAFPaySumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_HAFPaySum_TextView;
      TextView ViewPagerCapitalInterestCombinationHAFPaySumTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationHAFPaySumTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_Interest_Number_TextView;
      TextView ViewPagerCapitalInterestCombinationInterestNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationInterestNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_LoanSum_Number_TextView;
      TextView ViewPagerCapitalInterestCombinationLoanSumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationLoanSumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_LoanSum_TextView;
      TextView ViewPagerCapitalInterestCombinationLoanSumTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationLoanSumTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_Month_Number_TextView;
      TextView ViewPagerCapitalInterestCombinationMonthNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationMonthNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterestCombination_Month_TextView;
      TextView ViewPagerCapitalInterestCombinationMonthTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationMonthTextView == null) {
        break missingId;
      }

      // Final lookup; passing it means all fifteen views were found and none of the constructor
      // arguments is null.
      id = R.id.ViewPager_CapitalInterestCombination_PaySum_Number_TextView;
      TextView ViewPagerCapitalInterestCombinationPaySumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestCombinationPaySumNumberTextView == null) {
        break missingId;
      }

      // Only reachable after every lookup succeeded; the cast of rootView to LinearLayout is
      // performed here rather than at the start of bind.
      return new MortGageViewpagerCapitalInterestCombinationBinding((LinearLayout) rootView,
          CapitalInterestCombinationListOne,
          ViewPagerCapitalInterestCombinationCommInterestNumberTextView,
          ViewPagerCapitalInterestCombinationCommInterestTextView,
          ViewPagerCapitalInterestCombinationCommPaySumNumberTextView,
          ViewPagerCapitalInterestCombinationCommPaySumTextView,
          ViewPagerCapitalInterestCombinationHAFInterestNumberTextView,
          ViewPagerCapitalInterestCombinationHAFInterestTextView,
          ViewPagerCapitalInterestCombinationHAFPaySumNumberTextView,
          ViewPagerCapitalInterestCombinationHAFPaySumTextView,
          ViewPagerCapitalInterestCombinationInterestNumberTextView,
          ViewPagerCapitalInterestCombinationLoanSumNumberTextView,
          ViewPagerCapitalInterestCombinationLoanSumTextView,
          ViewPagerCapitalInterestCombinationMonthNumberTextView,
          ViewPagerCapitalInterestCombinationMonthTextView,
          ViewPagerCapitalInterestCombinationPaySumNumberTextView);
    }
    // id is always a constant assigned in the block above, so getResourceName resolves it. Example
    // message: Missing required view with ID:
    // com.Belnofen.WoodenLetter:id/CapitalInterestCombination_ListOne.
    String missingId = rootView.getResources().getResourceName(id);
    // Layout mismatches surface as NullPointerException, so a caller catching that type also
    // catches this failure from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
