/*
 * Wraps the view tree of layout mort_gage_viewpager_capital_interest: a LinearLayout root holding
 * nine TextViews, the RecyclerView listOne and the AppCompatImageView yuanImage. inflate turns the
 * layout into views and passes the root to bind, which finds each child by id in a fixed order.
 * bind then either builds an instance through the private constructor or throws naming the first
 * id it could not find. Every field is final and non-null once an instance exists.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MortGageViewpagerCapitalInterestBinding {
  /**
   * Private and returned by getRoot; holds the view bind received, after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextViews pair a Number view with a label view for Interest, LoanSum, MonthPay and PaySum;
   * Month has only its Number view bound.
   */
  @NonNull
  public final TextView ViewPagerCapitalInterestInterestNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestInterestTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestLoanSumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestLoanSumTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestMonthNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestMonthPayNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestMonthPayTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestPaySumNumberTextView;

  @NonNull
  public final TextView ViewPagerCapitalInterestPaySumTextView;

  /**
   * Found under R.id.listOne, an id without the ViewPager_CapitalInterest prefix that the TextView
   * ids carry.
   */
  @NonNull
  public final RecyclerView listOne;

  /**
   * The one child bound as AppCompatImageView; it is looked up last in bind.
   */
  @NonNull
  public final AppCompatImageView yuanImage;

  /**
   * Only bind calls this, passing the nine TextViews first and then the list and the image,
   * matching the lookup order.
   */
  private MortGageViewpagerCapitalInterestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ViewPagerCapitalInterestInterestNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestInterestTextView,
      @NonNull TextView ViewPagerCapitalInterestLoanSumNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestLoanSumTextView,
      @NonNull TextView ViewPagerCapitalInterestMonthNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestMonthPayNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestMonthPayTextView,
      @NonNull TextView ViewPagerCapitalInterestPaySumNumberTextView,
      @NonNull TextView ViewPagerCapitalInterestPaySumTextView, @NonNull RecyclerView listOne,
      @NonNull AppCompatImageView yuanImage) {
    this.rootView = rootView;
    this.ViewPagerCapitalInterestInterestNumberTextView = ViewPagerCapitalInterestInterestNumberTextView;
    this.ViewPagerCapitalInterestInterestTextView = ViewPagerCapitalInterestInterestTextView;
    this.ViewPagerCapitalInterestLoanSumNumberTextView = ViewPagerCapitalInterestLoanSumNumberTextView;
    this.ViewPagerCapitalInterestLoanSumTextView = ViewPagerCapitalInterestLoanSumTextView;
    this.ViewPagerCapitalInterestMonthNumberTextView = ViewPagerCapitalInterestMonthNumberTextView;
    this.ViewPagerCapitalInterestMonthPayNumberTextView = ViewPagerCapitalInterestMonthPayNumberTextView;
    this.ViewPagerCapitalInterestMonthPayTextView = ViewPagerCapitalInterestMonthPayTextView;
    this.ViewPagerCapitalInterestPaySumNumberTextView = ViewPagerCapitalInterestPaySumNumberTextView;
    this.ViewPagerCapitalInterestPaySumTextView = ViewPagerCapitalInterestPaySumTextView;
    this.listOne = listOne;
    this.yuanImage = yuanImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MortGageViewpagerCapitalInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so root-element layout_ attributes are not applied
    // and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortGageViewpagerCapitalInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; parent, if given, still
    // supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.mort_gage_viewpager_capital_interest, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup leaves the root already inside parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Needs a LinearLayout root containing all eleven ids. It reports only the first missing one in
   * lookup order, and the LinearLayout cast happens only after every lookup has passed.
   */
  @NonNull
  public static MortGageViewpagerCapitalInterestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Example: if this view and yuan_image were both absent, the method stops here and names
      // only this id; yuan_image is reported on a later run once this one exists.
      id = R.id.ViewPager_CapitalInterest_Interest_Number_TextView;
      TextView ViewPagerCapitalInterestInterestNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestInterestNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterest_Interest_TextView;
      TextView ViewPagerCapitalInterestInterestTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestInterestTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterest_LoanSum_Number_TextView;
      TextView ViewPagerCapitalInterestLoanSumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestLoanSumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterest_LoanSum_TextView;
      TextView ViewPagerCapitalInterestLoanSumTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestLoanSumTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterest_Month_Number_TextView;
      TextView ViewPagerCapitalInterestMonthNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestMonthNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterest_MonthPay_Number_TextView;
      TextView ViewPagerCapitalInterestMonthPayNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestMonthPayNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterest_MonthPay_TextView;
      TextView ViewPagerCapitalInterestMonthPayTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestMonthPayTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterest_PaySum_Number_TextView;
      TextView ViewPagerCapitalInterestPaySumNumberTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestPaySumNumberTextView == null) {
        break missingId;
      }

      id = R.id.ViewPager_CapitalInterest_PaySum_TextView;
      TextView ViewPagerCapitalInterestPaySumTextView = AppUtils.findChildViewById(id, rootView);
      if (ViewPagerCapitalInterestPaySumTextView == null) {
        break missingId;
      }

      id = R.id.listOne;
      RecyclerView listOne = AppUtils.findChildViewById(id, rootView);
      if (listOne == null) {
        break missingId;
      }

      // Checked last, so a layout missing only this view still runs all ten earlier lookups before
      // failing.
      id = R.id.yuan_image;
      AppCompatImageView yuanImage = AppUtils.findChildViewById(id, rootView);
      if (yuanImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no field of the new instance can be
      // null.
      return new MortGageViewpagerCapitalInterestBinding((LinearLayout) rootView,
          ViewPagerCapitalInterestInterestNumberTextView,
          ViewPagerCapitalInterestInterestTextView, ViewPagerCapitalInterestLoanSumNumberTextView,
          ViewPagerCapitalInterestLoanSumTextView, ViewPagerCapitalInterestMonthNumberTextView,
          ViewPagerCapitalInterestMonthPayNumberTextView, ViewPagerCapitalInterestMonthPayTextView,
          ViewPagerCapitalInterestPaySumNumberTextView, ViewPagerCapitalInterestPaySumTextView,
          listOne, yuanImage);
    }
    // getResourceName gives package:id/name, e.g. com.Belnofen.WoodenLetter:id/yuan_image, which is
    // easier to match against the XML than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch therefore shows up as a NullPointerException carrying the resource name
    // instead of a failure later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
