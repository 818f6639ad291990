/*
 * Binds R.layout.item_bookkeeping_category_stat: a LinearLayout root with two TextViews and one
 * plain View found by ID. Both inflate overloads inflate the view detached, optionally add it to
 * the parent, and call bind. bind builds the binding only when all three children exist, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemBookkeepingCategoryStatBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvPercentage;

  /**
   * Declared as plain View, so whatever view class the layout puts at v_color_dot is accepted.
   */
  @NonNull
  public final View vColorDot;

  private ItemBookkeepingCategoryStatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvPercentage, @NonNull View vColorDot) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.tvPercentage = tvPercentage;
    this.vColorDot = vColorDot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookkeepingCategoryStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater without attaching. The addView below is the only attach step
   * and needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemBookkeepingCategoryStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookkeeping_category_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookkeepingCategoryStatBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if tv_percentage is missing, the break leaves id at R.id.tv_percentage, and
    // v_color_dot is never looked up.
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.v_color_dot;
      // No cast is applied here, so this lookup can fail only by being absent and never with
      // ClassCastException.
      View vColorDot = AppUtils.findChildViewById(id, rootView);
      if (vColorDot == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemBookkeepingCategoryStatBinding((LinearLayout) rootView, tvCategoryName,
          tvPercentage, vColorDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
