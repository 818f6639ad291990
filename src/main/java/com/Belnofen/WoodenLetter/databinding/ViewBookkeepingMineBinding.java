/*
 * Wraps the bookkeeping "mine" layout and exposes its root LinearLayout, two clickable
 * LinearLayouts, a header LinearLayout and a TextView for the record count. inflate builds the
 * tree from the layout and hands it to bind. bind looks up the four children in a fixed order
 * before calling the private constructor, so an instance exists only when all of them were found.
 */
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

import app.util.AppUtils;

public final class ViewBookkeepingMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMineAddRecord;

  @NonNull
  public final LinearLayout btnMineClearData;

  @NonNull
  public final LinearLayout layoutMineHeader;

  @NonNull
  public final TextView tvMineRecordCount;

  private ViewBookkeepingMineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMineAddRecord, @NonNull LinearLayout btnMineClearData,
      @NonNull LinearLayout layoutMineHeader, @NonNull TextView tvMineRecordCount) {
    this.rootView = rootView;
    this.btnMineAddRecord = btnMineAddRecord;
    this.btnMineClearData = btnMineClearData;
    this.layoutMineHeader = layoutMineHeader;
    this.tvMineRecordCount = tvMineRecordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookkeepingMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookkeepingMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params here. Attaching is done below, so that bind
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_bookkeeping_mine, parent, false);
    if (attachToParent) {
      // A null parent is safe only when attachToParent is false, because this is the only place
      // parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookkeepingMineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order add-record button, clear-data button, header, count text. If the
    // header and the count are both absent, only the header's ID reaches the exception, because
    // the block exits at the first failure.
    missingId: {
      id = R.id.btn_mine_add_record;
      LinearLayout btnMineAddRecord = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnMineAddRecord == null) {
        break missingId;
      }

      id = R.id.btn_mine_clear_data;
      LinearLayout btnMineClearData = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnMineClearData == null) {
        break missingId;
      }

      id = R.id.layout_mine_header;
      LinearLayout layoutMineHeader = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutMineHeader == null) {
        break missingId;
      }

      id = R.id.tv_mine_record_count;
      TextView tvMineRecordCount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvMineRecordCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new ViewBookkeepingMineBinding((LinearLayout) rootView, btnMineAddRecord,
          btnMineClearData, layoutMineHeader, tvMineRecordCount);
    }
    // id still holds the ID of the lookup that failed, which is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
