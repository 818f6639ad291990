/*
 * Binds the views of the fragment_distance layout to typed fields: four coordinate inputs, a query
 * button and a result text. Both inflate methods end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind builds the binding only when all six children are
 * found, and otherwise throws naming the first one that is missing.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class FragmentDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText endLat;

  @NonNull
  public final TextInputEditText endLng;

  @NonNull
  public final MaterialButton query;

  @NonNull
  public final TextView resultTvw;

  @NonNull
  public final TextInputEditText startLat;

  @NonNull
  public final TextInputEditText startLng;

  private FragmentDistanceBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText endLat,
      @NonNull TextInputEditText endLng, @NonNull MaterialButton query,
      @NonNull TextView resultTvw, @NonNull TextInputEditText startLat,
      @NonNull TextInputEditText startLng) {
    this.rootView = rootView;
    this.endLat = endLat;
    this.endLng = endLng;
    this.query = query;
    this.resultTvw = resultTvw;
    this.startLat = startLat;
    this.startLng = startLng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // and leaves attaching to the addView below. If attachToParent is true, parent must be
    // non-null or that call fails.
    View root = inflater.inflate(R.layout.fragment_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistanceBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if end_lat is found but end_lng is not, the message names end_lng and the later
    // views are never looked up.
    missingId: {
      id = R.id.end_lat;
      TextInputEditText endLat = AppUtils.findChildViewById(R.id.end_lat, rootView);
      if (endLat == null) {
        break missingId;
      }

      id = R.id.end_lng;
      TextInputEditText endLng = AppUtils.findChildViewById(R.id.end_lng, rootView);
      if (endLng == null) {
        break missingId;
      }

      id = R.id.query;
      MaterialButton query = AppUtils.findChildViewById(R.id.query, rootView);
      if (query == null) {
        break missingId;
      }

      id = R.id.result_tvw;
      TextView resultTvw = AppUtils.findChildViewById(R.id.result_tvw, rootView);
      if (resultTvw == null) {
        break missingId;
      }

      id = R.id.start_lat;
      TextInputEditText startLat = AppUtils.findChildViewById(R.id.start_lat, rootView);
      if (startLat == null) {
        break missingId;
      }

      id = R.id.start_lng;
      TextInputEditText startLng = AppUtils.findChildViewById(R.id.start_lng, rootView);
      if (startLng == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root given to bind to be
      // a LinearLayout.
      return new FragmentDistanceBinding((LinearLayout) rootView, endLat, endLng, query, resultTvw,
          startLat, startLng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
