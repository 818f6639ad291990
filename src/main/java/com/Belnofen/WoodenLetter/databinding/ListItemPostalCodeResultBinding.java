/*
 * Holds the address, county and postal code views of the list_item_postal_code_result layout,
 * whose root is a LinearLayout. inflate builds the layout and passes the root to bind. bind finds
 * the three children by id in order and constructs the binding only if every one is present;
 * otherwise it throws, naming the first id it could not resolve.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemPostalCodeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView county;

  @NonNull
  public final AppCompatTextView postalCode;

  /**
   * Assigns each reference once. Only bind calls this, after checking all three for null.
   */
  private ListItemPostalCodeResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView county,
      @NonNull AppCompatTextView postalCode) {
    this.rootView = rootView;
    this.address = address;
    this.county = county;
    this.postalCode = postalCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPostalCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPostalCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout itself. The optional attach afterwards
    // calls addView on the parent, so attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.list_item_postal_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPostalCodeResultBinding bind(@NonNull View rootView) {
    int id;
    // Checks address, county, then postal_code. If county is the first one missing, id holds
    // county when the block is left.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) AppUtils.findChildViewById(id, rootView);
      if (address == null) {
        break missingId;
      }

      id = R.id.county;
      TextView county = (TextView) AppUtils.findChildViewById(id, rootView);
      if (county == null) {
        break missingId;
      }

      id = R.id.postal_code;
      AppCompatTextView postalCode = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (postalCode == null) {
        break missingId;
      }

      // postalCode is typed AppCompatTextView, unlike the other two fields, and the root must be a
      // LinearLayout. Either cast throws if the layout differs.
      return new ListItemPostalCodeResultBinding((LinearLayout) rootView, address, county,
          postalCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
