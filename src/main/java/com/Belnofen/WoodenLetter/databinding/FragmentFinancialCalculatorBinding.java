/*
 * Wraps the views of the fragment_financial_calculator layout as typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks each required ID up under that root, casts the result to its declared type
 * and calls the private constructor only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first missing ID in lookup order. The field references never
 * change after construction, and the root LinearLayout is exposed both through getRoot() and as
 * financeBody.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.finance.FinancialChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class FragmentFinancialCalculatorBinding {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot(), and the same object
   * is stored in financeBody.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout financeActions;

  /**
   * Not looked up by ID: bind stores the root view itself here, so financeBody and getRoot()
   * always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout financeBody;

  @NonNull
  public final MaterialButton financeCalculate;

  /**
   * One of three FinancialChartView fields (with financeExtraChart and financeResultChart), each
   * bound to its own required ID; removing or renaming any of those IDs in the layout makes bind
   * throw.
   */
  @NonNull
  public final FinancialChartView financeChart;

  @NonNull
  public final MaterialCardView financeChartCard;

  @NonNull
  public final TextView financeChartLegend;

  @NonNull
  public final TextView financeChartTitle;

  @NonNull
  public final MaterialButton financeCompare;

  @NonNull
  public final MaterialButton financeDetails;

  @NonNull
  public final TextView financeError;

  @NonNull
  public final TextView financeExtraBody;

  @NonNull
  public final MaterialCardView financeExtraCard;

  @NonNull
  public final FinancialChartView financeExtraChart;

  @NonNull
  public final TextView financeExtraHeading;

  @NonNull
  public final LinearLayout financeExtraRows;

  @NonNull
  public final TextView financeExtraValue;

  @NonNull
  public final TextView financeHeading;

  @NonNull
  public final MaterialCardView financeInputCard;

  @NonNull
  public final LinearLayout financeInputFields;

  @NonNull
  public final TextView financeIntro;

  @NonNull
  public final LinearLayout financeMetrics;

  @NonNull
  public final TextView financeNote;

  @NonNull
  public final ProgressBar financeProgress;

  @NonNull
  public final TextView financeProgressLabel;

  @NonNull
  public final MaterialCardView financeResultCard;

  @NonNull
  public final FinancialChartView financeResultChart;

  @NonNull
  public final TextView financeResultChartHeading;

  @NonNull
  public final TextView financeResultChartLegend;

  @NonNull
  public final TextView financeResultLabel;

  @NonNull
  public final TextView financeResultStatus;

  @NonNull
  public final TextView financeResultValue;

  @NonNull
  public final MaterialButton financeSave;

  @NonNull
  public final MaterialButton financeSettings;

  @NonNull
  public final MaterialCardView financeSettingsCard;

  @NonNull
  public final LinearLayout financeSettingsFields;

  /**
   * Private, so bind is the only way to obtain an instance; it only stores references and checks
   * nothing itself, relying on bind having rejected every null.
   */
  private FragmentFinancialCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout financeActions, @NonNull LinearLayout financeBody,
      @NonNull MaterialButton financeCalculate, @NonNull FinancialChartView financeChart,
      @NonNull MaterialCardView financeChartCard, @NonNull TextView financeChartLegend,
      @NonNull TextView financeChartTitle, @NonNull MaterialButton financeCompare,
      @NonNull MaterialButton financeDetails, @NonNull TextView financeError,
      @NonNull TextView financeExtraBody, @NonNull MaterialCardView financeExtraCard,
      @NonNull FinancialChartView financeExtraChart, @NonNull TextView financeExtraHeading,
      @NonNull LinearLayout financeExtraRows, @NonNull TextView financeExtraValue,
      @NonNull TextView financeHeading, @NonNull MaterialCardView financeInputCard,
      @NonNull LinearLayout financeInputFields, @NonNull TextView financeIntro,
      @NonNull LinearLayout financeMetrics, @NonNull TextView financeNote,
      @NonNull ProgressBar financeProgress, @NonNull TextView financeProgressLabel,
      @NonNull MaterialCardView financeResultCard, @NonNull FinancialChartView financeResultChart,
      @NonNull TextView financeResultChartHeading, @NonNull TextView financeResultChartLegend,
      @NonNull TextView financeResultLabel, @NonNull TextView financeResultStatus,
      @NonNull TextView financeResultValue, @NonNull MaterialButton financeSave,
      @NonNull MaterialButton financeSettings, @NonNull MaterialCardView financeSettingsCard,
      @NonNull LinearLayout financeSettingsFields) {
    this.rootView = rootView;
    this.financeActions = financeActions;
    this.financeBody = financeBody;
    this.financeCalculate = financeCalculate;
    this.financeChart = financeChart;
    this.financeChartCard = financeChartCard;
    this.financeChartLegend = financeChartLegend;
    this.financeChartTitle = financeChartTitle;
    this.financeCompare = financeCompare;
    this.financeDetails = financeDetails;
    this.financeError = financeError;
    this.financeExtraBody = financeExtraBody;
    this.financeExtraCard = financeExtraCard;
    this.financeExtraChart = financeExtraChart;
    this.financeExtraHeading = financeExtraHeading;
    this.financeExtraRows = financeExtraRows;
    this.financeExtraValue = financeExtraValue;
    this.financeHeading = financeHeading;
    this.financeInputCard = financeInputCard;
    this.financeInputFields = financeInputFields;
    this.financeIntro = financeIntro;
    this.financeMetrics = financeMetrics;
    this.financeNote = financeNote;
    this.financeProgress = financeProgress;
    this.financeProgressLabel = financeProgressLabel;
    this.financeResultCard = financeResultCard;
    this.financeResultChart = financeResultChart;
    this.financeResultChartHeading = financeResultChartHeading;
    this.financeResultChartLegend = financeResultChartLegend;
    this.financeResultLabel = financeResultLabel;
    this.financeResultStatus = financeResultStatus;
    this.financeResultValue = financeResultValue;
    this.financeSave = financeSave;
    this.financeSettings = financeSettings;
    this.financeSettingsCard = financeSettingsCard;
    this.financeSettingsFields = financeSettingsFields;
  }

  /**
   * Returns the view handed to bind; after inflate(inflater, parent, true) this root is already a
   * child of parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent, so the root gets no layout params derived from a parent and
   * stays detached.
   */
  @NonNull
  public static FragmentFinancialCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only to build the root's
    // layout params; attaching, when wanted, is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_financial_calculator, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first required view that cannot be found stops the binding, and no partially
   * filled instance is ever returned.
   */
  @NonNull
  public static FragmentFinancialCalculatorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and updated before each lookup, so after an early
    // break it still holds the ID that failed.
    int id;
    // Every failed lookup breaks out of this block, and the block otherwise ends in a return, so
    // reaching the code after it always means a required view was missing.
    missingId: {
      id = R.id.finance_actions;
      // A null from AppUtils.findChildViewById counts as missing; a view that exists under the ID
      // but has another type fails the cast with ClassCastException instead, before the null check
      // runs.
      LinearLayout financeActions = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (financeActions == null) {
        break missingId;
      }

      // This cast throws ClassCastException early, right after the first lookup, if the layout's
      // root is not a LinearLayout.
      LinearLayout financeBody = (LinearLayout) rootView;

      id = R.id.finance_calculate;
      MaterialButton financeCalculate = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (financeCalculate == null) {
        break missingId;
      }

      id = R.id.finance_chart;
      FinancialChartView financeChart = (FinancialChartView) AppUtils.findChildViewById(id, rootView);
      if (financeChart == null) {
        break missingId;
      }

      id = R.id.finance_chart_card;
      MaterialCardView financeChartCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (financeChartCard == null) {
        break missingId;
      }

      id = R.id.finance_chart_legend;
      TextView financeChartLegend = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeChartLegend == null) {
        break missingId;
      }

      id = R.id.finance_chart_title;
      TextView financeChartTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeChartTitle == null) {
        break missingId;
      }

      id = R.id.finance_compare;
      MaterialButton financeCompare = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (financeCompare == null) {
        break missingId;
      }

      id = R.id.finance_details;
      MaterialButton financeDetails = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (financeDetails == null) {
        break missingId;
      }

      id = R.id.finance_error;
      TextView financeError = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeError == null) {
        break missingId;
      }

      id = R.id.finance_extra_body;
      TextView financeExtraBody = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeExtraBody == null) {
        break missingId;
      }

      id = R.id.finance_extra_card;
      MaterialCardView financeExtraCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (financeExtraCard == null) {
        break missingId;
      }

      id = R.id.finance_extra_chart;
      FinancialChartView financeExtraChart = (FinancialChartView) AppUtils.findChildViewById(id, rootView);
      if (financeExtraChart == null) {
        break missingId;
      }

      id = R.id.finance_extra_heading;
      TextView financeExtraHeading = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeExtraHeading == null) {
        break missingId;
      }

      id = R.id.finance_extra_rows;
      LinearLayout financeExtraRows = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (financeExtraRows == null) {
        break missingId;
      }

      id = R.id.finance_extra_value;
      TextView financeExtraValue = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeExtraValue == null) {
        break missingId;
      }

      id = R.id.finance_heading;
      TextView financeHeading = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeHeading == null) {
        break missingId;
      }

      id = R.id.finance_input_card;
      MaterialCardView financeInputCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (financeInputCard == null) {
        break missingId;
      }

      id = R.id.finance_input_fields;
      LinearLayout financeInputFields = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (financeInputFields == null) {
        break missingId;
      }

      id = R.id.finance_intro;
      TextView financeIntro = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeIntro == null) {
        break missingId;
      }

      id = R.id.finance_metrics;
      LinearLayout financeMetrics = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (financeMetrics == null) {
        break missingId;
      }

      id = R.id.finance_note;
      TextView financeNote = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeNote == null) {
        break missingId;
      }

      id = R.id.finance_progress;
      ProgressBar financeProgress = (ProgressBar) AppUtils.findChildViewById(id, rootView);
      if (financeProgress == null) {
        break missingId;
      }

      id = R.id.finance_progress_label;
      TextView financeProgressLabel = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeProgressLabel == null) {
        break missingId;
      }

      id = R.id.finance_result_card;
      MaterialCardView financeResultCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (financeResultCard == null) {
        break missingId;
      }

      id = R.id.finance_result_chart;
      FinancialChartView financeResultChart = (FinancialChartView) AppUtils.findChildViewById(id, rootView);
      if (financeResultChart == null) {
        break missingId;
      }

      id = R.id.finance_result_chart_heading;
      TextView financeResultChartHeading = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeResultChartHeading == null) {
        break missingId;
      }

      id = R.id.finance_result_chart_legend;
      TextView financeResultChartLegend = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeResultChartLegend == null) {
        break missingId;
      }

      id = R.id.finance_result_label;
      TextView financeResultLabel = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeResultLabel == null) {
        break missingId;
      }

      id = R.id.finance_result_status;
      TextView financeResultStatus = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeResultStatus == null) {
        break missingId;
      }

      id = R.id.finance_result_value;
      TextView financeResultValue = (TextView) AppUtils.findChildViewById(id, rootView);
      if (financeResultValue == null) {
        break missingId;
      }

      id = R.id.finance_save;
      MaterialButton financeSave = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (financeSave == null) {
        break missingId;
      }

      id = R.id.finance_settings;
      MaterialButton financeSettings = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (financeSettings == null) {
        break missingId;
      }

      id = R.id.finance_settings_card;
      MaterialCardView financeSettingsCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (financeSettingsCard == null) {
        break missingId;
      }

      id = R.id.finance_settings_fields;
      LinearLayout financeSettingsFields = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (financeSettingsFields == null) {
        break missingId;
      }

      // Reached only after every lookup returned a non-null view; the arguments follow the
      // constructor's parameter order, which matches the field order.
      return new FragmentFinancialCalculatorBinding((LinearLayout) rootView, financeActions,
          financeBody, financeCalculate, financeChart, financeChartCard, financeChartLegend,
          financeChartTitle, financeCompare, financeDetails, financeError, financeExtraBody,
          financeExtraCard, financeExtraChart, financeExtraHeading, financeExtraRows,
          financeExtraValue, financeHeading, financeInputCard, financeInputFields, financeIntro,
          financeMetrics, financeNote, financeProgress, financeProgressLabel, financeResultCard,
          financeResultChart, financeResultChartHeading, financeResultChartLegend, financeResultLabel,
          financeResultStatus, financeResultValue, financeSave, financeSettings, financeSettingsCard,
          financeSettingsFields);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive an object with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
