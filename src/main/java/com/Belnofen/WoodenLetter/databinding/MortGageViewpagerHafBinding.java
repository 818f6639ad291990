/*
 * Holds direct references to the sixteen child views of the mort_gage_viewpager_haf layout, whose
 * root is a ScrollView, so callers can read and wire the inputs without repeated id lookups.
 * Callers get an instance in one of two ways: inflate inflates the layout and hands the new root
 * to bind, or bind is called alone on a view that is already inflated. bind resolves every
 * required view in a fixed order and stops at the first one that is absent, so an instance that is
 * built never holds a null field. The child fields are final and public, and the root is reachable
 * only through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Instances come only from the private constructor, which only bind calls, and bind checks every
 * reference before that call.
 */
public final class MortGageViewpagerHafBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and handed out through getRoot as its concrete
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText HAFAreaEditText;

  @NonNull
  public final EditText HAFAreaSumEditText;

  @NonNull
  public final Spinner HAFCalculationMethodSpinner;

  @NonNull
  public final EditText HAFDiscountEditText;

  /**
   * Both LinearLayout fields are only exposed as containers; nothing in this class adds children
   * to them or reads them.
   */
  @NonNull
  public final LinearLayout HAFDynamicAreaLayout;

  @NonNull
  public final LinearLayout HAFDynamicMortgageLayout;

  @NonNull
  public final EditText HAFFirstPayEditText;

  @NonNull
  public final Spinner HAFFirstPaySpinner;

  @NonNull
  public final TextView HAFFirstTimePickTextView;

  @NonNull
  public final EditText HAFMortgageEditText;

  @NonNull
  public final EditText HAFPayEditText;

  @NonNull
  public final Spinner HAFPaybackMethodSpinner;

  @NonNull
  public final EditText HAFPriceEditText;

  @NonNull
  public final EditText HAFRateEditText;

  @NonNull
  public final TextView HAFRateTextView;

  @NonNull
  public final Spinner HAFTimeSpinner;

  /**
   * Only stores references that bind has already checked. It does no validation of its own, which
   * is why it is private.
   */
  private MortGageViewpagerHafBinding(@NonNull ScrollView rootView,
      @NonNull EditText HAFAreaEditText, @NonNull EditText HAFAreaSumEditText,
      @NonNull Spinner HAFCalculationMethodSpinner, @NonNull EditText HAFDiscountEditText,
      @NonNull LinearLayout HAFDynamicAreaLayout, @NonNull LinearLayout HAFDynamicMortgageLayout,
      @NonNull EditText HAFFirstPayEditText, @NonNull Spinner HAFFirstPaySpinner,
      @NonNull TextView HAFFirstTimePickTextView, @NonNull EditText HAFMortgageEditText,
      @NonNull EditText HAFPayEditText, @NonNull Spinner HAFPaybackMethodSpinner,
      @NonNull EditText HAFPriceEditText, @NonNull EditText HAFRateEditText,
      @NonNull TextView HAFRateTextView, @NonNull Spinner HAFTimeSpinner) {
    this.rootView = rootView;
    this.HAFAreaEditText = HAFAreaEditText;
    this.HAFAreaSumEditText = HAFAreaSumEditText;
    this.HAFCalculationMethodSpinner = HAFCalculationMethodSpinner;
    this.HAFDiscountEditText = HAFDiscountEditText;
    this.HAFDynamicAreaLayout = HAFDynamicAreaLayout;
    this.HAFDynamicMortgageLayout = HAFDynamicMortgageLayout;
    this.HAFFirstPayEditText = HAFFirstPayEditText;
    this.HAFFirstPaySpinner = HAFFirstPaySpinner;
    this.HAFFirstTimePickTextView = HAFFirstTimePickTextView;
    this.HAFMortgageEditText = HAFMortgageEditText;
    this.HAFPayEditText = HAFPayEditText;
    this.HAFPaybackMethodSpinner = HAFPaybackMethodSpinner;
    this.HAFPriceEditText = HAFPriceEditText;
    this.HAFRateEditText = HAFRateEditText;
    this.HAFRateTextView = HAFRateTextView;
    this.HAFTimeSpinner = HAFTimeSpinner;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static MortGageViewpagerHafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so a layout that lacks a required view fails here as well.
   */
  @NonNull
  public static MortGageViewpagerHafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot set to false lets the parent supply layout
    // params. LayoutInflater then returns the layout's own root rather than the parent, and the
    // casts in bind need that root.
    View root = inflater.inflate(R.layout.mort_gage_viewpager_haf, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MortGageViewpagerHafBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a break it names the view that was missing,
    // and the error message uses it.
    int id;
    // Labelled block: each failed lookup breaks out of it, which skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.HAF_Area_EditText;
      // Each lookup result is cast to the field's type. A view with the right id but a different
      // class throws ClassCastException here rather than taking the missing-view path.
      EditText HAFAreaEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (HAFAreaEditText == null) {
        break missingId;
      }

      id = R.id.HAF_Area_Sum_EditText;
      EditText HAFAreaSumEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (HAFAreaSumEditText == null) {
        break missingId;
      }

      id = R.id.HAF_CalculationMethod_Spinner;
      Spinner HAFCalculationMethodSpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (HAFCalculationMethodSpinner == null) {
        break missingId;
      }

      id = R.id.HAF_DiscountEditText;
      EditText HAFDiscountEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (HAFDiscountEditText == null) {
        break missingId;
      }

      // The two container lookups are checked the same way as the inputs; no view in this layout
      // is optional.
      id = R.id.HAF_Dynamic_Area_Layout;
      LinearLayout HAFDynamicAreaLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (HAFDynamicAreaLayout == null) {
        break missingId;
      }

      id = R.id.HAF_Dynamic_Mortgage_Layout;
      LinearLayout HAFDynamicMortgageLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (HAFDynamicMortgageLayout == null) {
        break missingId;
      }

      id = R.id.HAF_FirstPay_EditText;
      EditText HAFFirstPayEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (HAFFirstPayEditText == null) {
        break missingId;
      }

      id = R.id.HAF_FirstPay_Spinner;
      Spinner HAFFirstPaySpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (HAFFirstPaySpinner == null) {
        break missingId;
      }

      id = R.id.HAF_FirstTimePickTextView;
      TextView HAFFirstTimePickTextView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (HAFFirstTimePickTextView == null) {
        break missingId;
      }

      id = R.id.HAF_MortgageEditText;
      EditText HAFMortgageEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (HAFMortgageEditText == null) {
        break missingId;
      }

      id = R.id.HAF_Pay_EditText;
      EditText HAFPayEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (HAFPayEditText == null) {
        break missingId;
      }

      id = R.id.HAF_PaybackMethod_Spinner;
      Spinner HAFPaybackMethodSpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (HAFPaybackMethodSpinner == null) {
        break missingId;
      }

      id = R.id.HAF_Price_EditText;
      EditText HAFPriceEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (HAFPriceEditText == null) {
        break missingId;
      }

      id = R.id.HAF_RateEditText;
      EditText HAFRateEditText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (HAFRateEditText == null) {
        break missingId;
      }

      id = R.id.HAF_RateTextView;
      TextView HAFRateTextView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (HAFRateTextView == null) {
        break missingId;
      }

      // Last of the sixteen lookups. Once it passes, every local is non-null.
      id = R.id.HAF_TimeSpinner;
      Spinner HAFTimeSpinner = (Spinner) AppUtils.findChildViewById(id, rootView);
      if (HAFTimeSpinner == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root cast requires the layout's top view to be
      // a ScrollView.
      return new MortGageViewpagerHafBinding((ScrollView) rootView, HAFAreaEditText,
          HAFAreaSumEditText, HAFCalculationMethodSpinner, HAFDiscountEditText,
          HAFDynamicAreaLayout, HAFDynamicMortgageLayout, HAFFirstPayEditText, HAFFirstPaySpinner,
          HAFFirstTimePickTextView, HAFMortgageEditText, HAFPayEditText, HAFPaybackMethodSpinner,
          HAFPriceEditText, HAFRateEditText, HAFRateTextView, HAFTimeSpinner);
    }
    // Example: if HAF_Area_Sum_EditText is absent, HAF_Area_EditText was found, id still holds
    // R.id.HAF_Area_Sum_EditText, and getResourceName turns it into its full name of the form
    // package:id/HAF_Area_Sum_EditText. None of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null being returned, so callers never receive an instance
    // that is only partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
