/*
 * Inflates or wraps a print setting row layout and exposes its arrow and icon images, the labels
 * container, a Space and the title and value text views as final fields. Both inflate overloads
 * end in bind, which looks up the six ids in a fixed order and constructs the binding only when
 * all are found; otherwise it throws, naming the first one missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Binding for the {@code view_print_setting_row} layout, rooted in a
 * {@link android.widget.LinearLayout}.
 */
public final class ViewPrintSettingRowBinding {
  /**
   * Assigned once in the private constructor from the view bind received, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView printRowArrow;

  public final ImageView printRowIcon;

  public final LinearLayout printRowLabels;

  public final Space printRowSpace;

  public final TextView printRowTitle;

  public final TextView printRowValue;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ViewPrintSettingRowBinding(LinearLayout rootView, ImageView printRowArrow,
      ImageView printRowIcon, LinearLayout printRowLabels, Space printRowSpace,
      TextView printRowTitle, TextView printRowValue) {
    this.rootView = rootView;
    this.printRowArrow = printRowArrow;
    this.printRowIcon = printRowIcon;
    this.printRowLabels = printRowLabels;
    this.printRowSpace = printRowSpace;
    this.printRowTitle = printRowTitle;
    this.printRowValue = printRowValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrintSettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrintSettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row's own root, with the parent, when given, only
    // supplying layout parameters; attaching with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_print_setting_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrintSettingRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, a layout lacking only print_row_space breaks with id
    // equal to R.id.print_row_space, after arrow, icon and labels were found and before title and
    // value are tried.
    missingId: {
      id = R.id.print_row_arrow;
      ImageView printRowArrow = (ImageView) AppUtils.findChildViewById(R.id.print_row_arrow, rootView);
      if (printRowArrow == null) {
        break missingId;
      }

      id = R.id.print_row_icon;
      ImageView printRowIcon = (ImageView) AppUtils.findChildViewById(R.id.print_row_icon, rootView);
      if (printRowIcon == null) {
        break missingId;
      }

      id = R.id.print_row_labels;
      LinearLayout printRowLabels = (LinearLayout) AppUtils.findChildViewById(R.id.print_row_labels, rootView);
      if (printRowLabels == null) {
        break missingId;
      }

      id = R.id.print_row_space;
      // The Space cast means the view with this id must be a Space; any other widget type throws
      // ClassCastException instead of reaching the null check.
      Space printRowSpace = (Space) AppUtils.findChildViewById(R.id.print_row_space, rootView);
      if (printRowSpace == null) {
        break missingId;
      }

      id = R.id.print_row_title;
      TextView printRowTitle = (TextView) AppUtils.findChildViewById(R.id.print_row_title, rootView);
      if (printRowTitle == null) {
        break missingId;
      }

      id = R.id.print_row_value;
      TextView printRowValue = (TextView) AppUtils.findChildViewById(R.id.print_row_value, rootView);
      if (printRowValue == null) {
        break missingId;
      }

      return new ViewPrintSettingRowBinding((LinearLayout) rootView, printRowArrow, printRowIcon,
          printRowLabels, printRowSpace, printRowTitle, printRowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
