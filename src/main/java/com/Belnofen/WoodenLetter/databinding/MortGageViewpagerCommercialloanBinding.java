/*
 * Binds the inflated commercial-loan layout to final, typed references for its seventeen widgets
 * under a root ScrollView. The inflate overloads build the view from the layout resource and pass
 * it to bind. bind resolves each widget by id in a fixed sequence and builds the binding only when
 * every lookup succeeds. A missing id stops the sequence and produces an exception naming that id.
 * Three of the spinners are typed as AppCompatSpinner, while the first-payment spinner is a plain
 * Spinner.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MortGageViewpagerCommercialloanBinding {
  /**
   * Root ScrollView of this binding, available only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText CommercialAreaEditText;

  @NonNull
  public final EditText CommercialAreaSumEditText;

  /**
   * Declared as AppCompatSpinner, so the widget under this id must be that class or a subclass for
   * the cast in bind to succeed. The same holds for the payback-method and time spinners.
   */
  @NonNull
  public final AppCompatSpinner CommercialCalculationMethodSpinner;

  @NonNull
  public final EditText CommercialDiscountEditText;

  @NonNull
  public final LinearLayout CommercialDynamicAreaLayout;

  @NonNull
  public final LinearLayout CommercialDynamicMortgageLayout;

  @NonNull
  public final EditText CommercialFirstPayEditText;

  /**
   * Typed only as Spinner, which accepts an AppCompatSpinner or any other Spinner subclass in the
   * layout.
   */
  @NonNull
  public final Spinner CommercialFirstPaySpinner;

  @NonNull
  public final TextView CommercialFirstTimePickTextView;

  @NonNull
  public final EditText CommercialMortgageEditText;

  @NonNull
  public final EditText CommercialPayEditText;

  @NonNull
  public final LinearLayout CommercialPaybackMethodLayout;

  @NonNull
  public final AppCompatSpinner CommercialPaybackMethodSpinner;

  @NonNull
  public final EditText CommercialPriceEditText;

  @NonNull
  public final EditText CommercialRateEditText;

  @NonNull
  public final TextView CommercialRateTextView;

  @NonNull
  public final AppCompatSpinner CommercialTimeSpinner;

  /**
   * Private, so bind is the only path to an instance. The order of its arguments must match the
   * parameter list, since swapping two EditText arguments type-checks but binds the wrong fields.
   */
  private MortGageViewpagerCommercialloanBinding(@NonNull ScrollView rootView,
      @NonNull EditText CommercialAreaEditText, @NonNull EditText CommercialAreaSumEditText,
      @NonNull AppCompatSpinner CommercialCalculationMethodSpinner,
      @NonNull EditText CommercialDiscountEditText,
      @NonNull LinearLayout CommercialDynamicAreaLayout,
      @NonNull LinearLayout CommercialDynamicMortgageLayout,
      @NonNull EditText CommercialFirstPayEditText,
      @NonNull Spinner CommercialFirstPaySpinner,
      @NonNull TextView CommercialFirstTimePickTextView,
      @NonNull EditText CommercialMortgageEditText, @NonNull EditText CommercialPayEditText,
      @NonNull LinearLayout CommercialPaybackMethodLayout,
      @NonNull AppCompatSpinner CommercialPaybackMethodSpinner,
      @NonNull EditText CommercialPriceEditText, @NonNull EditText CommercialRateEditText,
      @NonNull TextView CommercialRateTextView,
      @NonNull AppCompatSpinner CommercialTimeSpinner) {
    this.rootView = rootView;
    this.CommercialAreaEditText = CommercialAreaEditText;
    this.CommercialAreaSumEditText = CommercialAreaSumEditText;
    this.CommercialCalculationMethodSpinner = CommercialCalculationMethodSpinner;
    this.CommercialDiscountEditText = CommercialDiscountEditText;
    this.CommercialDynamicAreaLayout = CommercialDynamicAreaLayout;
    this.CommercialDynamicMortgageLayout = CommercialDynamicMortgageLayout;
    this.CommercialFirstPayEditText = CommercialFirstPayEditText;
    this.CommercialFirstPaySpinner = CommercialFirstPaySpinner;
    this.CommercialFirstTimePickTextView = CommercialFirstTimePickTextView;
    this.CommercialMortgageEditText = CommercialMortgageEditText;
    this.CommercialPayEditText = CommercialPayEditText;
    this.CommercialPaybackMethodLayout = CommercialPaybackMethodLayout;
    this.CommercialPaybackMethodSpinner = CommercialPaybackMethodSpinner;
    this.CommercialPriceEditText = CommercialPriceEditText;
    this.CommercialRateEditText = CommercialRateEditText;
    this.CommercialRateTextView = CommercialRateTextView;
    this.CommercialTimeSpinner = CommercialTimeSpinner;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MortGageViewpagerCommercialloanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The result is detached and its root layout attributes are not
    // resolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortGageViewpagerCommercialloanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params type, but attaching stays false so that inflate
    // returns the root itself, which is the view bind expects.
    View root = inflater.inflate(R.layout.mort_gage_viewpager_commercialloan, parent, false);
    // Manual attach: a true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view that already exists. It succeeds only if the view is a ScrollView that contains
   * all seventeen ids below.
   */
  @NonNull
  public static MortGageViewpagerCommercialloanBinding bind(@NonNull View rootView) {
    // Written before each lookup, so whenever the block is left early this holds the id that was
    // just searched for and not found.
    int id;
    // Exit path for the first null lookup. Later ids are then never checked, so a layout missing
    // several widgets reports only the earliest in this order.
    missingId: {
      id = R.id.Commercial_Area_EditText;
      EditText CommercialAreaEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CommercialAreaEditText == null) {
        break missingId;
      }

      id = R.id.Commercial_Area_Sum_EditText;
      EditText CommercialAreaSumEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CommercialAreaSumEditText == null) {
        break missingId;
      }

      id = R.id.Commercial_CalculationMethod_Spinner;
      // The lookup result is cast to AppCompatSpinner. A plain Spinner stored under this id would
      // throw ClassCastException instead of reaching the missing-id message.
      AppCompatSpinner CommercialCalculationMethodSpinner = (AppCompatSpinner) AppUtils.findChildViewById(id, rootView);
      if (CommercialCalculationMethodSpinner == null) {
        break missingId;
      }

      id = R.id.Commercial_DiscountEditText;
      EditText CommercialDiscountEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CommercialDiscountEditText == null) {
        break missingId;
      }

      id = R.id.Commercial_Dynamic_Area_Layout;
      LinearLayout CommercialDynamicAreaLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (CommercialDynamicAreaLayout == null) {
        break missingId;
      }

      id = R.id.Commercial_Dynamic_Mortgage_Layout;
      LinearLayout CommercialDynamicMortgageLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (CommercialDynamicMortgageLayout == null) {
        break missingId;
      }

      id = R.id.Commercial_FirstPay_EditText;
      EditText CommercialFirstPayEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CommercialFirstPayEditText == null) {
        break missingId;
      }

      id = R.id.Commercial_FirstPay_Spinner;
      Spinner CommercialFirstPaySpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (CommercialFirstPaySpinner == null) {
        break missingId;
      }

      id = R.id.Commercial_FirstTimePickTextView;
      TextView CommercialFirstTimePickTextView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (CommercialFirstTimePickTextView == null) {
        break missingId;
      }

      id = R.id.Commercial_MortgageEditText;
      EditText CommercialMortgageEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CommercialMortgageEditText == null) {
        break missingId;
      }

      id = R.id.Commercial_Pay_EditText;
      EditText CommercialPayEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CommercialPayEditText == null) {
        break missingId;
      }

      id = R.id.Commercial_PaybackMethod_Layout;
      LinearLayout CommercialPaybackMethodLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (CommercialPaybackMethodLayout == null) {
        break missingId;
      }

      id = R.id.Commercial_PaybackMethod_Spinner;
      AppCompatSpinner CommercialPaybackMethodSpinner = (AppCompatSpinner) AppUtils.findChildViewById(id, rootView);
      if (CommercialPaybackMethodSpinner == null) {
        break missingId;
      }

      id = R.id.Commercial_Price_EditText;
      EditText CommercialPriceEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CommercialPriceEditText == null) {
        break missingId;
      }

      id = R.id.Commercial_RateEditText;
      EditText CommercialRateEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CommercialRateEditText == null) {
        break missingId;
      }

      id = R.id.Commercial_RateTextView;
      TextView CommercialRateTextView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (CommercialRateTextView == null) {
        break missingId;
      }

      id = R.id.Commercial_TimeSpinner;
      AppCompatSpinner CommercialTimeSpinner = (AppCompatSpinner) AppUtils.findChildViewById(id, rootView);
      if (CommercialTimeSpinner == null) {
        break missingId;
      }

      // Only reached after all seventeen lookups returned non-null views. The root is cast to
      // ScrollView without a check, so any other root type throws ClassCastException.
      return new MortGageViewpagerCommercialloanBinding((ScrollView) rootView, CommercialAreaEditText,
          CommercialAreaSumEditText, CommercialCalculationMethodSpinner,
          CommercialDiscountEditText, CommercialDynamicAreaLayout,
          CommercialDynamicMortgageLayout, CommercialFirstPayEditText, CommercialFirstPaySpinner,
          CommercialFirstTimePickTextView, CommercialMortgageEditText, CommercialPayEditText,
          CommercialPaybackMethodLayout, CommercialPaybackMethodSpinner, CommercialPriceEditText,
          CommercialRateEditText, CommercialRateTextView, CommercialTimeSpinner);
    }
    // Looks up the full resource name for the failed id, so the message names the widget, for
    // example one ending in id/Commercial_TimeSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure shows up when bind runs rather than through any declared error
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
