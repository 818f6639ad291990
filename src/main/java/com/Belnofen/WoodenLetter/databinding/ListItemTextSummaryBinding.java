/*
 * Binds three children of one inflated row to typed final fields: an AppCompatRadioButton, a name
 * label and a summary label. inflate builds list_item_text_summary and hands the root to bind.
 * bind resolves check_view, name and summary in that order and throws a NullPointerException
 * naming the first absent id; otherwise it calls the private constructor. getRoot yields the
 * LinearLayout heading the row.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemTextSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton checkView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView summary;

  private ListItemTextSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton checkView, @NonNull TextView name, @NonNull TextView summary) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.name = name;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_text_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextSummaryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_view;
      // Unlike the Material radio rows, this row's check_view is cast to AppCompatRadioButton, so
      // the layout may use it or any of its subclasses.
      AppCompatRadioButton checkView = (AppCompatRadioButton) AppUtils.findChildViewById(R.id.check_view, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(R.id.name, rootView);
      if (name == null) {
        break missingId;
      }

      // A third lookup adds a third failure case. With check_view and name present but summary
      // absent, id holds the summary id when the break fires, and the message names summary.
      id = R.id.summary;
      TextView summary = (TextView) AppUtils.findChildViewById(R.id.summary, rootView);
      if (summary == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping name and summary would still compile,
      // since both are TextView, but would bind the labels the wrong way round.
      return new ListItemTextSummaryBinding((LinearLayout) rootView, checkView, name, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
