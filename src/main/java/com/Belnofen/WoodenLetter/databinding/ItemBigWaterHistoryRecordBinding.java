/*
 * Binds R.layout.item_big_water_history_record, whose root is a MaterialCardView containing three
 * TextViews found by ID. The inflate overloads create the view detached and optionally add it to a
 * parent, then hand the root to bind. bind returns a binding only if all three text views exist
 * and throws a NullPointerException naming the first absent ID otherwise.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ItemBigWaterHistoryRecordBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card itself and callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTagline;

  @NonNull
  public final TextView tvRecordTime;

  private ItemBigWaterHistoryRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvRecordName, @NonNull TextView tvRecordTagline,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.tvRecordName = tvRecordName;
    this.tvRecordTagline = tvRecordTagline;
    this.tvRecordTime = tvRecordTime;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigWaterHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the addView below is the only attach step. parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemBigWaterHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_water_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigWaterHistoryRecordBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break here leaves id at the failed lookup. For example, if tv_record_name and
    // tv_record_tagline exist but tv_record_time does not, the message names R.id.tv_record_time.
    missingId: {
      id = R.id.tv_record_name;
      TextView tvRecordName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_record_tagline;
      TextView tvRecordTagline = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRecordTagline == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRecordTime == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given anything other than a
      // MaterialCardView.
      return new ItemBigWaterHistoryRecordBinding((MaterialCardView) rootView, tvRecordName,
          tvRecordTagline, tvRecordTime);
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
