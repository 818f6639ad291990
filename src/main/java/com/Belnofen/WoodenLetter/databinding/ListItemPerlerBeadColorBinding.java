/*
 * Maps the list_item_perler_bead_color layout, a LinearLayout root holding a MaterialCardView and
 * five TextViews, onto public final fields, so callers can fill the views without repeated
 * lookups. inflate creates the views and hands the root to bind. bind resolves the six children in
 * declaration order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ListItemPerlerBeadColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardColorSwatch;

  @NonNull
  public final TextView tvColorCode;

  @NonNull
  public final TextView tvColorCount;

  @NonNull
  public final TextView tvColorHex;

  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvColorPercent;

  /**
   * Each field is assigned once here and never changed, so a binding stays tied to the views of
   * the root it was built from.
   */
  private ListItemPerlerBeadColorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardColorSwatch, @NonNull TextView tvColorCode,
      @NonNull TextView tvColorCount, @NonNull TextView tvColorHex, @NonNull TextView tvColorName,
      @NonNull TextView tvColorPercent) {
    this.rootView = rootView;
    this.cardColorSwatch = cardColorSwatch;
    this.tvColorCode = tvColorCode;
    this.tvColorCount = tvColorCount;
    this.tvColorHex = tvColorHex;
    this.tvColorName = tvColorName;
    this.tvColorPercent = tvColorPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPerlerBeadColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPerlerBeadColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout item itself. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_perler_bead_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPerlerBeadColorBinding bind(@NonNull View rootView) {
    int id;
    // Suppose card_color_swatch, tv_color_code and tv_color_count resolve but tv_color_hex does
    // not. Control then leaves the block with id equal to tv_color_hex, and the three views
    // already found are discarded.
    missingId: {
      id = R.id.card_color_swatch;
      MaterialCardView cardColorSwatch = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardColorSwatch == null) {
        break missingId;
      }

      id = R.id.tv_color_code;
      TextView tvColorCode = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvColorCode == null) {
        break missingId;
      }

      id = R.id.tv_color_count;
      TextView tvColorCount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvColorCount == null) {
        break missingId;
      }

      id = R.id.tv_color_hex;
      TextView tvColorHex = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvColorHex == null) {
        break missingId;
      }

      id = R.id.tv_color_name;
      TextView tvColorName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvColorName == null) {
        break missingId;
      }

      id = R.id.tv_color_percent;
      TextView tvColorPercent = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvColorPercent == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must really be a LinearLayout, or the
      // cast throws.
      return new ListItemPerlerBeadColorBinding((LinearLayout) rootView, cardColorSwatch,
          tvColorCode, tvColorCount, tvColorHex, tvColorName, tvColorPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
