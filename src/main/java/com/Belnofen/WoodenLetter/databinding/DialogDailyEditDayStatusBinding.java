/*
 * Binds the two TextViews of the dialog_daily_edit_day_status layout, under a LinearLayout root,
 * to final fields. inflate hands the inflated root to bind, which checks edit_retry and then
 * edit_status and throws a NullPointerException naming whichever is missing first.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Binding for {@code res/layout/dialog_daily_edit_day_status.xml}.
 */
public final class DialogDailyEditDayStatusBinding {
  private final LinearLayout rootView;

  public final TextView editRetry;

  public final TextView editStatus;

  private DialogDailyEditDayStatusBinding(LinearLayout rootView,
      TextView editRetry, TextView editStatus) {
    this.rootView = rootView;
    this.editRetry = editRetry;
    this.editStatus = editStatus;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDailyEditDayStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Attaching is done by addView so that bind gets
   * the inflated root rather than the parent.
   */
  public static DialogDailyEditDayStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_edit_day_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDailyEditDayStatusBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the lookup
    // that failed; if both views are absent, edit_retry is reported.
    missingId: {
      id = R.id.edit_retry;
      TextView editRetry = (TextView) AppUtils.findChildViewById(id, rootView);
      if (editRetry == null) {
        break missingId;
      }

      id = R.id.edit_status;
      TextView editStatus = (TextView) AppUtils.findChildViewById(id, rootView);
      if (editStatus == null) {
        break missingId;
      }

      return new DialogDailyEditDayStatusBinding((LinearLayout) rootView, editRetry, editStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
