/*
 * Binds the list_item_perler_bead_swatch_pill layout: a LinearLayout root with one
 * MaterialCardView and two TextViews. Whether built through inflate or from an existing view
 * through bind, a binding exists only after all three children are found by id. Otherwise bind
 * throws with the name of the first missing one.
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
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemPerlerBeadSwatchPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardPillSwatch;

  @NonNull
  public final TextView tvPillCode;

  @NonNull
  public final TextView tvPillCount;

  /**
   * Stores the root and the three children found by bind; none of the fields is reassigned later.
   */
  private ListItemPerlerBeadSwatchPillBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardPillSwatch, @NonNull TextView tvPillCode,
      @NonNull TextView tvPillCount) {
    this.rootView = rootView;
    this.cardPillSwatch = cardPillSwatch;
    this.tvPillCode = tvPillCode;
    this.tvPillCount = tvPillCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPerlerBeadSwatchPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPerlerBeadSwatchPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here prevents the inflater from attaching and returning the parent, so bind always
    // receives the pill's own root.
    View root = inflater.inflate(R.layout.list_item_perler_bead_swatch_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPerlerBeadSwatchPillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card_pill_swatch, tv_pill_code, tv_pill_count. A null at any step breaks out
    // with id still naming that step.
    missingId: {
      id = R.id.card_pill_swatch;
      MaterialCardView cardPillSwatch = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardPillSwatch == null) {
        break missingId;
      }

      id = R.id.tv_pill_code;
      TextView tvPillCode = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPillCode == null) {
        break missingId;
      }

      id = R.id.tv_pill_count;
      TextView tvPillCount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPillCount == null) {
        break missingId;
      }

      // All three children were found. The root is cast to LinearLayout, which throws if the
      // layout's root type differs.
      return new ListItemPerlerBeadSwatchPillBinding((LinearLayout) rootView, cardPillSwatch,
          tvPillCode, tvPillCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
