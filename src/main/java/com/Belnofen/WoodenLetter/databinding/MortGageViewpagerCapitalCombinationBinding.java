/*
 * Wraps the view tree of layout mort_gage_viewpager_capital_combination: a LinearLayout root
 * holding one RecyclerView and fourteen TextViews, each kept in a final field. A caller gets an
 * instance from either inflate overload, which turns the layout into views and hands the root to
 * bind, or by calling bind on a view tree it already has. bind looks up each child by its R.id in
 * a fixed order and either builds the object through the private constructor or throws when a
 * lookup returns null. Every instance that exists therefore holds non-null views, and none of its
 * fields change after construction.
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

public final class MortGageViewpagerCapitalCombinationBinding {
  /**
   * Kept private and reached through getRoot; it is typed as LinearLayout because bind casts the
   * view it receives to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only RecyclerView in this binding, found under R.id.CapitalCombination_ListTwo; it is the
   * first lookup in bind, so a layout missing it fails before any TextView is checked.
   */
  @NonNull
  public final RecyclerView CapitalCombinationListTwo;

  /**
   * The TextViews pair a Number view with a label view for each of CommInterest, CommPaySum,
   * HAFInterest, HAFPaySum, LoanSum and Month, while Interest and PaySum have only their Number
   * view bound here.
   */
  @NonNull
  public final TextView ViewPagerCapitalCombinationCommInterestNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationCommInterestTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationCommPaySumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationCommPaySumTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationHAFInterestNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationHAFInterestTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationHAFPaySumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationHAFPaySumTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationInterestNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationLoanSumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationLoanSumTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationMonthNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationMonthTextView;

  @NonNull
  public final TextView ViewPagerCapitalCombinationPaySumNumberTextView;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already passed its null check; parameters arrive in the same order as the lookups in bind.
   */
  private MortGageViewpagerCapitalCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView CapitalCombinationListTwo,
      @NonNull TextView ViewPagerCapitalCombinationCommInterestNumberTextView,
      @NonNull TextView ViewPagerCapitalCombinationCommInterestTextView,
      @NonNull TextView ViewPagerCapitalCombinationCommPaySumNumberTextView,
      @NonNull TextView ViewPagerCapitalCombinationCommPaySumTextView,
      @NonNull TextView ViewPagerCapitalCombinationHAFInterestNumberTextView,
      @NonNull TextView ViewPagerCapitalCombinationHAFInterestTextView,
      @NonNull TextView ViewPagerCapitalCombinationHAFPaySumNumberTextView,
      @NonNull TextView ViewPagerCapitalCombinationHAFPaySumTextView,
      @NonNull TextView ViewPagerCapitalCombinationInterestNumberTextView,
      @NonNull TextView ViewPagerCapitalCombinationLoanSumNumberTextView,
      @NonNull TextView ViewPagerCapitalCombinationLoanSumTextView,
      @NonNull TextView ViewPagerCapitalCombinationMonthNumberTextView,
      @NonNull TextView ViewPagerCapitalCombinationMonthTextView,
      @NonNull TextView ViewPagerCapitalCombinationPaySumNumberTextView) {
    this.rootView = rootView;
    this.CapitalCombinationListTwo = CapitalCombinationListTwo;
    this.ViewPagerCapitalCombinationCommInterestNumberTextView = ViewPagerCapitalCombinationCommInterestNumberTextView;
    this.ViewPagerCapitalCombinationCommInterestTextView = ViewPagerCapitalCombinationCommInterestTextView;
    this.ViewPagerCapitalCombinationCommPaySumNumberTextView = ViewPagerCapitalCombinationCommPaySumNumberTextView;
    this.ViewPagerCapitalCombinationCommPaySumTextView = ViewPagerCapitalCombinationCommPaySumTextView;
    this.ViewPagerCapitalCombinationHAFInterestNumberTextView = ViewPagerCapitalCombinationHAFInterestNumberTextView;
    this.ViewPagerCapitalCombinationHAFInterestTextView = ViewPagerCapitalCombinationHAFInterestTextView;
    this.ViewPagerCapitalCombinationHAFPaySumNumberTextView = ViewPagerCapitalCombinationHAFPaySumNumberTextView;
    this.ViewPagerCapitalCombinationHAFPaySumTextView = ViewPagerCapitalCombinationHAFPaySumTextView;
    this.ViewPagerCapitalCombinationInterestNumberTextView = ViewPagerCapitalCombinationInterestNumberTextView;
    this.ViewPagerCapitalCombinationLoanSumNumberTextView = ViewPagerCapitalCombinationLoanSumNumberTextView;
    this.ViewPagerCapitalCombinationLoanSumTextView = ViewPagerCapitalCombinationLoanSumTextView;
    this.ViewPagerCapitalCombinationMonthNumberTextView = ViewPagerCapitalCombinationMonthNumberTextView;
    this.ViewPagerCapitalCombinationMonthTextView = ViewPagerCapitalCombinationMonthTextView;
    this.ViewPagerCapitalCombinationPaySumNumberTextView = ViewPagerCapitalCombinationPaySumNumberTextView;
  }

  /**
   * Returns the same object bind received as rootView, typed as LinearLayout; after inflate with
   * attachToParent false this is the view the caller still has to place in a container.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the layout_
   * attributes on the layout's root element are not applied and the returned root is unattached.
   */
  @NonNull
  public static MortGageViewpagerCapitalCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortGageViewpagerCapitalCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // parent; parent is still passed so the root gets LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.mort_gage_viewpager_capital_combination, parent, false);
    // Attaching happens by hand after inflation, so passing true needs a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding all fifteen ids, not only one built
   * by inflate. It throws NullPointerException naming the first id not found, or
   * ClassCastException if the root is not a LinearLayout; that cast runs only after every lookup
   * succeeds.
   */
  @NonNull
  public static MortGageViewpagerCapitalCombinationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported: if both this list and the Month
      // label were missing, only CapitalCombination_ListTwo would appear in the message, and the
      // second gap would show only once the first is fixed.
      id = R.id.CapitalCombination_ListTwo;
      RecyclerView CapitalCombinationListTwo = AppUtils.findChildViewById(id, rootView);
      if (CapitalCombinationListTwo == null) {
        break missingId;
      }

      // Trace for a layout lacking only this view: the list lookup succeeds, id is set here, the
      // null check breaks out, and the list already found is dropped as the method throws.
      id = R.id.ViewPager_CapitalCombination_CommInterest_Number_TextView;
      TextView ViewPagerCapitalCombinationCommInterestNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationCommInterestNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_CommInterest_TextView;
      TextView ViewPagerCapitalCombinationCommInterestTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationCommInterestTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_CommPaySum_Number_TextView;
      TextView ViewPagerCapitalCombinationCommPaySumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationCommPaySumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_CommPaySum_TextView;
      TextView ViewPagerCapitalCombinationCommPaySumTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationCommPaySumTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_HAFInterest_Number_TextView;
      TextView ViewPagerCapitalCombinationHAFInterestNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationHAFInterestNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_HAFInterest_TextView;
      TextView ViewPagerCapitalCombinationHAFInterestTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationHAFInterestTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_HAFPaySum_Number_TextView;
      TextView ViewPagerCapitalCombinationHAFPaySumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationHAFPaySumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_HAFPaySum_TextView;
      TextView ViewPagerCapitalCombinationHAFPaySumTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationHAFPaySumTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_Interest_Number_TextView;
      TextView ViewPagerCapitalCombinationInterestNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationInterestNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_LoanSum_Number_TextView;
      TextView ViewPagerCapitalCombinationLoanSumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationLoanSumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_LoanSum_TextView;
      TextView ViewPagerCapitalCombinationLoanSumTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationLoanSumTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_Month_Number_TextView;
      TextView ViewPagerCapitalCombinationMonthNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationMonthNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalCombination_Month_TextView;
      TextView ViewPagerCapitalCombinationMonthTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationMonthTextView == null) {
        break missingId;
      }

      // Last of the fifteen lookups; once it passes, every constructor argument is known to be
      // non-null.
      id = R.id.ViewPager_CapitalCombination_PaySum_Number_TextView;
      TextView ViewPagerCapitalCombinationPaySumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalCombinationPaySumNumberTextView == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast of rootView to LinearLayout
      // happens here, not before the searches.
      return new MortGageViewpagerCapitalCombinationBinding((LinearLayout) rootView,
          CapitalCombinationListTwo, ViewPagerCapitalCombinationCommInterestNumberTextView,
          ViewPagerCapitalCombinationCommInterestTextView,
          ViewPagerCapitalCombinationCommPaySumNumberTextView,
          ViewPagerCapitalCombinationCommPaySumTextView,
          ViewPagerCapitalCombinationHAFInterestNumberTextView,
          ViewPagerCapitalCombinationHAFInterestTextView,
          ViewPagerCapitalCombinationHAFPaySumNumberTextView,
          ViewPagerCapitalCombinationHAFPaySumTextView,
          ViewPagerCapitalCombinationInterestNumberTextView,
          ViewPagerCapitalCombinationLoanSumNumberTextView,
          ViewPagerCapitalCombinationLoanSumTextView,
          ViewPagerCapitalCombinationMonthNumberTextView,
          ViewPagerCapitalCombinationMonthTextView,
          ViewPagerCapitalCombinationPaySumNumberTextView);
    }
    // id is always one of the R.id constants assigned above, so getResourceName can resolve it.
    // The result has the form package:id/name, e.g.
    // com.Belnofen.WoodenLetter:id/CapitalCombination_ListTwo.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these ids surfaces as a NullPointerException, so code catching
    // that type also catches this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
