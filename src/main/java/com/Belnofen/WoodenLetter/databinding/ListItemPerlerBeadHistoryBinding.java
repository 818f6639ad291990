/*
 * Wraps the list_item_perler_bead_history layout, whose root is a MaterialCardView holding two
 * ImageViews and three TextViews. inflate builds the hierarchy and forwards the root to bind. bind
 * searches for each child by id, in the order the fields are declared, and returns a populated
 * binding only when all five exist. A missing id ends the search with a NullPointerException
 * carrying that id's resource name.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemPerlerBeadHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnDeleteHistory;

  @NonNull
  public final ImageView ivHistoryThumb;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryDetails;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Private. bind is the only caller, so every reference arriving here has already passed a null
   * check.
   */
  private ListItemPerlerBeadHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnDeleteHistory, @NonNull ImageView ivHistoryThumb,
      @NonNull TextView tvHistoryDate, @NonNull TextView tvHistoryDetails,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.btnDeleteHistory = btnDeleteHistory;
    this.ivHistoryThumb = ivHistoryThumb;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryDetails = tvHistoryDetails;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPerlerBeadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPerlerBeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachment is done manually. The returned
    // root is therefore always the card, never the parent.
    View root = inflater.inflate(R.layout.list_item_perler_bead_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPerlerBeadHistoryBinding bind(@NonNull View rootView) {
    int id;
    // btn_delete_history is checked first and tv_history_title last. If, say, both tv_history_date
    // and tv_history_details were absent, only tv_history_date would be reported, because the
    // first failure breaks out.
    missingId: {
      id = R.id.btn_delete_history;
      ImageView btnDeleteHistory = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnDeleteHistory == null) {
        break missingId;
      }

      id = R.id.iv_history_thumb;
      ImageView ivHistoryThumb = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivHistoryThumb == null) {
        break missingId;
      }

      id = R.id.tv_history_date;
      TextView tvHistoryDate = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_history_details;
      TextView tvHistoryDetails = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvHistoryDetails == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView fails with a ClassCastException for any root of another type,
      // even when all child ids are present.
      return new ListItemPerlerBeadHistoryBinding((MaterialCardView) rootView, btnDeleteHistory,
          ivHistoryThumb, tvHistoryDate, tvHistoryDetails, tvHistoryTitle);
    }
    // id still holds the id whose lookup returned null, because each lookup assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
