package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewtools.ViewLookup;

/**
 * Binding for R.layout.view_finance_input. financeFieldRow is not a child lookup: it is the root
 * view itself, so it and getRoot() return the same object.
 */
public final class ViewFinanceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout financeFieldBox;

  @NonNull
  public final AppCompatImageView financeFieldIcon;

  @NonNull
  public final TextInputEditText financeFieldInput;

  @NonNull
  public final TextView financeFieldLabel;

  @NonNull
  public final LinearLayout financeFieldRow;

  private ViewFinanceInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout financeFieldBox, @NonNull AppCompatImageView financeFieldIcon,
      @NonNull TextInputEditText financeFieldInput, @NonNull TextView financeFieldLabel,
      @NonNull LinearLayout financeFieldRow) {
    this.rootView = rootView;
    this.financeFieldBox = financeFieldBox;
    this.financeFieldIcon = financeFieldIcon;
    this.financeFieldInput = financeFieldInput;
    this.financeFieldLabel = financeFieldLabel;
    this.financeFieldRow = financeFieldRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind a new instance of ViewFinanceInputBinding to the given View.
   * The root View is returned but inflate() can also attach the root to an existing ViewGroup by
   * passing {@code true} for attachToRoot.
   *
   * @param view The root for the inflated hierarchy.
   *
   * @return A new instance of ViewFinanceInputBinding for the given View.
   */
  @NonNull
  public static ViewFinanceInputBinding bind(@NonNull View view) {
    // Lookups run in field order, and id always names the one being checked. The exception
    // therefore reports the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.finance_field_box;
      TextInputLayout financeFieldBox = (TextInputLayout) ViewLookup.findChildViewById(id, view);
      if (financeFieldBox == null) {
        break missingId;
      }

      id = R.id.finance_field_icon;
      // Throws ClassCastException if the view at this id is not an AppCompatImageView or a
      // subclass of it.
      AppCompatImageView financeFieldIcon =
          (AppCompatImageView) ViewLookup.findChildViewById(id, view);
      if (financeFieldIcon == null) {
        break missingId;
      }

      id = R.id.finance_field_input;
      TextInputEditText financeFieldInput =
          (TextInputEditText) ViewLookup.findChildViewById(id, view);
      if (financeFieldInput == null) {
        break missingId;
      }

      id = R.id.finance_field_label;
      TextView financeFieldLabel = (TextView) ViewLookup.findChildViewById(id, view);
      if (financeFieldLabel == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never reach the missing-view path.
      // The same cast is repeated below for rootView.
      LinearLayout financeFieldRow = (LinearLayout) view;

      return new ViewFinanceInputBinding((LinearLayout) view, financeFieldBox, financeFieldIcon,
          financeFieldInput, financeFieldLabel, financeFieldRow);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of ViewFinanceInputBinding from the given LayoutInflater.
   */
  @NonNull
  public static ViewFinanceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ViewFinanceInputBinding from the given LayoutInflater.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
   *     true), or else simply an object that provides a set of LayoutParams values for root of
   *     the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root
   * view in the XML.
   * @return A new instance of ViewFinanceInputBinding for the inflated View.
   */
  @NonNull
  public static ViewFinanceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent only supplies LayoutParams during inflation. Attachment happens through addView,
    // which needs a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.view_finance_input, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
