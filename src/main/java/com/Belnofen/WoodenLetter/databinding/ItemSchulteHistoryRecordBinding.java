/*
 * Holds typed references to the views of a Schulte history record row: an image view with a delete
 * id, and status, time-date and title text views under a LinearLayout root. Both inflate variants
 * inflate the same layout and defer to bind. bind checks the four children one after another,
 * stopping at the first absent one and throwing with its resource name. On success, the private
 * constructor stores them in final fields.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemSchulteHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnItemDelete;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvItemTimeDate;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Only bind calls this, after it has checked all four arguments for null, so callers never
   * receive a partly filled holder.
   */
  private ItemSchulteHistoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnItemDelete, @NonNull TextView tvItemStatus,
      @NonNull TextView tvItemTimeDate, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.btnItemDelete = btnItemDelete;
    this.tvItemStatus = tvItemStatus;
    this.tvItemTimeDate = tvItemTimeDate;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchulteHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving layout params to whoever adds the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchulteHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens through addView, so a true
    // attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_schulte_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchulteHistoryRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after any break, it names exactly the view
      // that was not found.
      id = R.id.btn_item_delete;
      ImageView btnItemDelete = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_time_date;
      TextView tvItemTimeDate = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvItemTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemSchulteHistoryRecordBinding((LinearLayout) rootView, btnItemDelete,
          tvItemStatus, tvItemTimeDate, tvItemTitle);
    }
    // For example, if the delete image and status text resolve but the time-date text is missing,
    // id is R.id.tv_item_time_date, and the message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
