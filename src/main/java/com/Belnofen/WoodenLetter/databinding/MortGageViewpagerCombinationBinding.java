/*
 * Binds one inflated layout to typed references for its twenty-one named widgets: a root
 * ScrollView, a number of EditText inputs, Spinner selectors, TextView labels and two LinearLayout
 * containers. Callers either call inflate, which builds the layout from resources and then calls
 * bind, or call bind directly on a view they already inflated. bind looks up every widget by id in
 * a fixed order. It builds the instance only if all of them are present, and otherwise throws with
 * the resource name of the first missing id. After that, the instance only hands out the final
 * references it received.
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

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MortGageViewpagerCombinationBinding {
  /**
   * Root of the bound hierarchy, as bind received it; it stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public widget field is final and set exactly once in the private constructor. An
   * existing binding therefore never points at a different view, and no field can be null, because
   * bind builds nothing when a lookup fails.
   */
  @NonNull
  public final EditText CombinationAreaAreaEditText;

  @NonNull
  public final EditText CombinationAreaCommPayEditText;

  @NonNull
  public final EditText CombinationAreaFirstPayEditText;

  @NonNull
  public final Spinner CombinationAreaFirstPaySpinner;

  @NonNull
  public final EditText CombinationAreaHAFPayEditText;

  @NonNull
  public final EditText CombinationAreaPayEditText;

  @NonNull
  public final EditText CombinationAreaPriceEditText;

  @NonNull
  public final EditText CombinationAreaSumEditText;

  @NonNull
  public final Spinner CombinationCalculationMethodSpinner;

  @NonNull
  public final LinearLayout CombinationDynamicAreaLayout;

  @NonNull
  public final LinearLayout CombinationDynamicMortgageLayout;

  @NonNull
  public final TextView CombinationFirstTimePickTextView;

  @NonNull
  public final EditText CombinationHAFDiscountEditText;

  @NonNull
  public final EditText CombinationHAFRateEditText;

  @NonNull
  public final TextView CombinationHAFRateTextView;

  @NonNull
  public final EditText CombinationMortgageCommEditText;

  @NonNull
  public final EditText CombinationMortgageDiscountEditText;

  @NonNull
  public final EditText CombinationMortgageHAFEditText;

  @NonNull
  public final EditText CombinationMortgageRateEditText;

  @NonNull
  public final TextView CombinationMortgageRateTextView;

  @NonNull
  public final Spinner CombinationPaybackMethodSpinner;

  @NonNull
  public final Spinner CombinationTimeSpinner;

  /**
   * Only bind calls this constructor. The arguments are positional and many share the type
   * EditText, so passing two of them in swapped order would still compile but would wire each
   * field to the other widget.
   */
  private MortGageViewpagerCombinationBinding(@NonNull ScrollView rootView,
      @NonNull EditText CombinationAreaAreaEditText,
      @NonNull EditText CombinationAreaCommPayEditText,
      @NonNull EditText CombinationAreaFirstPayEditText,
      @NonNull Spinner CombinationAreaFirstPaySpinner,
      @NonNull EditText CombinationAreaHAFPayEditText,
      @NonNull EditText CombinationAreaPayEditText, @NonNull EditText CombinationAreaPriceEditText,
      @NonNull EditText CombinationAreaSumEditText,
      @NonNull Spinner CombinationCalculationMethodSpinner,
      @NonNull LinearLayout CombinationDynamicAreaLayout,
      @NonNull LinearLayout CombinationDynamicMortgageLayout,
      @NonNull TextView CombinationFirstTimePickTextView,
      @NonNull EditText CombinationHAFDiscountEditText, @NonNull EditText CombinationHAFRateEditText,
      @NonNull TextView CombinationHAFRateTextView,
      @NonNull EditText CombinationMortgageCommEditText,
      @NonNull EditText CombinationMortgageDiscountEditText,
      @NonNull EditText CombinationMortgageHAFEditText,
      @NonNull EditText CombinationMortgageRateEditText,
      @NonNull TextView CombinationMortgageRateTextView,
      @NonNull Spinner CombinationPaybackMethodSpinner, @NonNull Spinner CombinationTimeSpinner) {
    this.rootView = rootView;
    this.CombinationAreaAreaEditText = CombinationAreaAreaEditText;
    this.CombinationAreaCommPayEditText = CombinationAreaCommPayEditText;
    this.CombinationAreaFirstPayEditText = CombinationAreaFirstPayEditText;
    this.CombinationAreaFirstPaySpinner = CombinationAreaFirstPaySpinner;
    this.CombinationAreaHAFPayEditText = CombinationAreaHAFPayEditText;
    this.CombinationAreaPayEditText = CombinationAreaPayEditText;
    this.CombinationAreaPriceEditText = CombinationAreaPriceEditText;
    this.CombinationAreaSumEditText = CombinationAreaSumEditText;
    this.CombinationCalculationMethodSpinner = CombinationCalculationMethodSpinner;
    this.CombinationDynamicAreaLayout = CombinationDynamicAreaLayout;
    this.CombinationDynamicMortgageLayout = CombinationDynamicMortgageLayout;
    this.CombinationFirstTimePickTextView = CombinationFirstTimePickTextView;
    this.CombinationHAFDiscountEditText = CombinationHAFDiscountEditText;
    this.CombinationHAFRateEditText = CombinationHAFRateEditText;
    this.CombinationHAFRateTextView = CombinationHAFRateTextView;
    this.CombinationMortgageCommEditText = CombinationMortgageCommEditText;
    this.CombinationMortgageDiscountEditText = CombinationMortgageDiscountEditText;
    this.CombinationMortgageHAFEditText = CombinationMortgageHAFEditText;
    this.CombinationMortgageRateEditText = CombinationMortgageRateEditText;
    this.CombinationMortgageRateTextView = CombinationMortgageRateTextView;
    this.CombinationPaybackMethodSpinner = CombinationPaybackMethodSpinner;
    this.CombinationTimeSpinner = CombinationTimeSpinner;
  }

  /**
   * Returns the same ScrollView that was cast in bind, so callers attach or display this object
   * rather than re-inflating the layout.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent, LayoutInflater cannot build
   * layout params for the root, so the root's own layout attributes are not applied until some
   * container adds it.
   */
  @NonNull
  public static MortGageViewpagerCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortGageViewpagerCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit its type, but
    // attaching is left false. This way the call returns the inflated root itself and not the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.mort_gage_viewpager_combination, parent, false);
    // Attaching is done by hand here. A caller that passes true must also pass a non-null parent,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the view to bind explicitly. The caller may have inflated it some other way, but it must
   * be a ScrollView containing every id listed below.
   */
  @NonNull
  public static MortGageViewpagerCombinationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. Each step
    // assigns the id before its lookup, so on failure id holds the id of the lookup that just
    // returned null.
    int id;
    // Any null result jumps past the return to the throw below. Lookups run in the order written,
    // so if both the area EditText and the time spinner are missing, only the area EditText's id
    // is reported.
    missingId: {
      id = R.id.Combination_Area_Area_EditText;
      // Each cast assumes the layout declares this id on a widget of the matching class. A view of
      // another type under the same id causes a ClassCastException here, not the descriptive
      // exception below.
      EditText CombinationAreaAreaEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationAreaAreaEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Area_CommPay_EditText;
      EditText CombinationAreaCommPayEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationAreaCommPayEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Area_FirstPay_EditText;
      EditText CombinationAreaFirstPayEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationAreaFirstPayEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Area_FirstPay_Spinner;
      Spinner CombinationAreaFirstPaySpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (CombinationAreaFirstPaySpinner == null) {
        break missingId;
      }

      id = R.id.Combination_Area_HAFPay_EditText;
      EditText CombinationAreaHAFPayEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationAreaHAFPayEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Area_Pay_EditText;
      EditText CombinationAreaPayEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationAreaPayEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Area_Price_EditText;
      EditText CombinationAreaPriceEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationAreaPriceEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Area_Sum_EditText;
      EditText CombinationAreaSumEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationAreaSumEditText == null) {
        break missingId;
      }

      id = R.id.Combination_CalculationMethod_Spinner;
      Spinner CombinationCalculationMethodSpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (CombinationCalculationMethodSpinner == null) {
        break missingId;
      }

      id = R.id.Combination_Dynamic_Area_Layout;
      LinearLayout CombinationDynamicAreaLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (CombinationDynamicAreaLayout == null) {
        break missingId;
      }

      id = R.id.Combination_Dynamic_Mortgage_Layout;
      LinearLayout CombinationDynamicMortgageLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (CombinationDynamicMortgageLayout == null) {
        break missingId;
      }

      id = R.id.Combination_FirstTimePickTextView;
      TextView CombinationFirstTimePickTextView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (CombinationFirstTimePickTextView == null) {
        break missingId;
      }

      id = R.id.Combination_HAF_Discount_EditText;
      EditText CombinationHAFDiscountEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationHAFDiscountEditText == null) {
        break missingId;
      }

      id = R.id.Combination_HAF_Rate_EditText;
      EditText CombinationHAFRateEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationHAFRateEditText == null) {
        break missingId;
      }

      id = R.id.Combination_HAF_Rate_TextView;
      TextView CombinationHAFRateTextView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (CombinationHAFRateTextView == null) {
        break missingId;
      }

      id = R.id.Combination_Mortgage_Comm_EditText;
      EditText CombinationMortgageCommEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationMortgageCommEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Mortgage_Discount_EditText;
      EditText CombinationMortgageDiscountEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationMortgageDiscountEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Mortgage_HAF_EditText;
      EditText CombinationMortgageHAFEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationMortgageHAFEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Mortgage_Rate_EditText;
      EditText CombinationMortgageRateEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (CombinationMortgageRateEditText == null) {
        break missingId;
      }

      id = R.id.Combination_Mortgage_Rate_TextView;
      TextView CombinationMortgageRateTextView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (CombinationMortgageRateTextView == null) {
        break missingId;
      }

      id = R.id.Combination_PaybackMethod_Spinner;
      Spinner CombinationPaybackMethodSpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (CombinationPaybackMethodSpinner == null) {
        break missingId;
      }

      id = R.id.Combination_Time_Spinner;
      Spinner CombinationTimeSpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (CombinationTimeSpinner == null) {
        break missingId;
      }

      // This point is reached only when all twenty-one lookups returned views. The root itself is
      // cast without a check, so a root that is not a ScrollView fails with ClassCastException.
      return new MortGageViewpagerCombinationBinding((ScrollView) rootView,
          CombinationAreaAreaEditText, CombinationAreaCommPayEditText,
          CombinationAreaFirstPayEditText, CombinationAreaFirstPaySpinner,
          CombinationAreaHAFPayEditText, CombinationAreaPayEditText, CombinationAreaPriceEditText,
          CombinationAreaSumEditText, CombinationCalculationMethodSpinner,
          CombinationDynamicAreaLayout, CombinationDynamicMortgageLayout,
          CombinationFirstTimePickTextView, CombinationHAFDiscountEditText,
          CombinationHAFRateEditText, CombinationHAFRateTextView, CombinationMortgageCommEditText,
          CombinationMortgageDiscountEditText, CombinationMortgageHAFEditText,
          CombinationMortgageRateEditText, CombinationMortgageRateTextView,
          CombinationPaybackMethodSpinner, CombinationTimeSpinner);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. A missing
    // time spinner, for example, would be reported by the name ending in
    // id/Combination_Time_Spinner, which is easier to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with NullPointerException rather than a checked exception, so
    // callers of bind and inflate need no throws clause, but a layout that lacks a widget crashes
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
