package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import viewtools.ViewLookup;

/**
 * Binding for R.layout.view_finance_metric: a LinearLayout root holding a label TextView and a
 * value TextView, both required.
 */
public final class ViewFinanceMetricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView financeMetricLabel;

  @NonNull
  public final TextView financeMetricValue;

  private ViewFinanceMetricBinding(@NonNull LinearLayout rootView,
      @NonNull TextView financeMetricLabel, @NonNull TextView financeMetricValue) {
    this.rootView = rootView;
    this.financeMetricLabel = financeMetricLabel;
    this.financeMetricValue = financeMetricValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind a new instance of ViewFinanceMetricBinding to the given View.
   * The root View is returned but inflate() can also attach the root to an existing ViewGroup by
   * passing {@code true} for attachToRoot.
   *
   * @param view The root for the inflated hierarchy.
   *
   * @return A new instance of ViewFinanceMetricBinding for the given View.
   */
  @NonNull
  public static ViewFinanceMetricBinding bind(@NonNull View view) {
    // If the label is missing, the value is never looked up. The exception names only the first
    // absent id.
    int id;
    missingId: {
      id = R.id.finance_metric_label;
      TextView financeMetricLabel = (TextView) ViewLookup.findChildViewById(id, view);
      if (financeMetricLabel == null) {
        break missingId;
      }

      id = R.id.finance_metric_value;
      TextView financeMetricValue = (TextView) ViewLookup.findChildViewById(id, view);
      if (financeMetricValue == null) {
        break missingId;
      }

      // Both children are found before the root is cast. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      return new ViewFinanceMetricBinding((LinearLayout) view, financeMetricLabel,
          financeMetricValue);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of ViewFinanceMetricBinding from the given LayoutInflater.
   */
  @NonNull
  public static ViewFinanceMetricBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are ignored. A later addView
    // gives it the container's default LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ViewFinanceMetricBinding from the given LayoutInflater.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
   *     true), or else simply an object that provides a set of LayoutParams values for root of
   *     the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root
   * view in the XML.
   * @return A new instance of ViewFinanceMetricBinding for the inflated View.
   */
  @NonNull
  public static ViewFinanceMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.view_finance_metric, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
