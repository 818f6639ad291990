/*
 * Binds the layout mort_gage__viewpager_capital (note the double underscore): a LinearLayout root
 * holding ten text views and one RecyclerView, listTwo. inflate builds the tree and passes the
 * root to bind. bind looks up all eleven children by id in a fixed order and builds the binding
 * only when each is found; otherwise it throws with the first absent id. Each field name is its id
 * with underscores removed.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MortGageViewpagerCapitalBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, while every child view is a public final
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * DeltaMonthPay and FirstMonthPay each have only a Number view. Interest, LoanSum, Month and
   * PaySum each appear twice, with and without Number.
   */
  @NonNull
  public final TextView ViewPagerCapitalDeltaMonthPayNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalFirstMonthPayNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestTextView;

  @NonNull
  public final TextView ViewPagerCapitalLoanSumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalLoanSumTextView;

  @NonNull
  public final TextView ViewPagerCapitalMonthNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalMonthTextView;

  @NonNull
  public final TextView ViewPagerCapitalPaySumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalPaySumTextView;

  /**
   * The only child that is not a text view; it is typed RecyclerView, so the listTwo id must sit
   * on a RecyclerView or subclass or the cast in bind throws.
   */
  @NonNull
  public final RecyclerView listTwo;

  /**
   * Parameters follow the field order exactly. Ten of them share the TextView type, so swapping
   * two arguments would still compile and bind views to the wrong fields.
   */
  private MortGageViewpagerCapitalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ViewPagerCapitalDeltaMonthPayNumberTextView,
      @NonNull TextView ViewPagerCapitalFirstMonthPayNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestTextView,
      @NonNull TextView ViewPagerCapitalLoanSumNumberTextView,
      @NonNull TextView ViewPagerCapitalLoanSumTextView,
      @NonNull TextView ViewPagerCapitalMonthNumberTextView,
      @NonNull TextView ViewPagerCapitalMonthTextView,
      @NonNull TextView ViewPagerCapitalPaySumNumberTextView,
      @NonNull TextView ViewPagerCapitalPaySumTextView, @NonNull RecyclerView listTwo) {
    // Only bind calls this private constructor, and only after all eleven lookups succeeded, so no
    // field is ever null.
    this.rootView = rootView;
    this.ViewPagerCapitalDeltaMonthPayNumberTextView = ViewPagerCapitalDeltaMonthPayNumberTextView;
    this.ViewPagerCapitalFirstMonthPayNumberTextView = ViewPagerCapitalFirstMonthPayNumberTextView;
    this.ViewPagerCapitalInterestNumberTextView = ViewPagerCapitalInterestNumberTextView;
    this.ViewPagerCapitalInterestTextView = ViewPagerCapitalInterestTextView;
    this.ViewPagerCapitalLoanSumNumberTextView = ViewPagerCapitalLoanSumNumberTextView;
    this.ViewPagerCapitalLoanSumTextView = ViewPagerCapitalLoanSumTextView;
    this.ViewPagerCapitalMonthNumberTextView = ViewPagerCapitalMonthNumberTextView;
    this.ViewPagerCapitalMonthTextView = ViewPagerCapitalMonthTextView;
    this.ViewPagerCapitalPaySumNumberTextView = ViewPagerCapitalPaySumNumberTextView;
    this.ViewPagerCapitalPaySumTextView = ViewPagerCapitalPaySumTextView;
    this.listTwo = listTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view that contains all eleven bound children.
    return rootView;
  }

  @NonNull
  public static MortGageViewpagerCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortGageViewpagerCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, because attaching is done
    // separately on the next lines.
    View root = inflater.inflate(R.layout.mort_gage__viewpager_capital, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MortGageViewpagerCapitalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the order in which the fields are declared, which decides the id named when
      // several are absent.
      id = R.id.ViewPager_Capital_DeltaMonthPay_Number_TextView;
      TextView ViewPagerCapitalDeltaMonthPayNumberTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_DeltaMonthPay_Number_TextView, rootView);
      if (ViewPagerCapitalDeltaMonthPayNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_FirstMonthPay_Number_TextView;
      TextView ViewPagerCapitalFirstMonthPayNumberTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_FirstMonthPay_Number_TextView, rootView);
      if (ViewPagerCapitalFirstMonthPayNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_Interest_Number_TextView;
      TextView ViewPagerCapitalInterestNumberTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_Interest_Number_TextView, rootView);
      if (ViewPagerCapitalInterestNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_Interest_TextView;
      TextView ViewPagerCapitalInterestTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_Interest_TextView, rootView);
      if (ViewPagerCapitalInterestTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_LoanSum_Number_TextView;
      TextView ViewPagerCapitalLoanSumNumberTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_LoanSum_Number_TextView, rootView);
      if (ViewPagerCapitalLoanSumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_LoanSum_TextView;
      TextView ViewPagerCapitalLoanSumTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_LoanSum_TextView, rootView);
      if (ViewPagerCapitalLoanSumTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_Month_Number_TextView;
      TextView ViewPagerCapitalMonthNumberTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_Month_Number_TextView, rootView);
      if (ViewPagerCapitalMonthNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_Month_TextView;
      TextView ViewPagerCapitalMonthTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_Month_TextView, rootView);
      if (ViewPagerCapitalMonthTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_PaySum_Number_TextView;
      TextView ViewPagerCapitalPaySumNumberTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_PaySum_Number_TextView, rootView);
      if (ViewPagerCapitalPaySumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_Capital_PaySum_TextView;
      TextView ViewPagerCapitalPaySumTextView = (TextView) AppUtils.findChildViewById(R.id.ViewPager_Capital_PaySum_TextView, rootView);
      if (ViewPagerCapitalPaySumTextView == null) {
        break missingId;
      }

      // This is the last lookup; if only listTwo is missing, all ten text views are found first
      // and the exception names listTwo.
      id = R.id.listTwo;
      RecyclerView listTwo = (RecyclerView) AppUtils.findChildViewById(R.id.listTwo, rootView);
      if (listTwo == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, and the LinearLayout cast of
      // the root happens only once every child is found.
      return new MortGageViewpagerCapitalBinding((LinearLayout) rootView,
          ViewPagerCapitalDeltaMonthPayNumberTextView, ViewPagerCapitalFirstMonthPayNumberTextView,
          ViewPagerCapitalInterestNumberTextView, ViewPagerCapitalInterestTextView,
          ViewPagerCapitalLoanSumNumberTextView, ViewPagerCapitalLoanSumTextView,
          ViewPagerCapitalMonthNumberTextView, ViewPagerCapitalMonthTextView,
          ViewPagerCapitalPaySumNumberTextView, ViewPagerCapitalPaySumTextView, listTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with ViewPager_Capital_Month_TextView absent, id stops at that value after
    // seven successful lookups and the message appends its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
