/*
 * Binds the fragment_address_query layout, whose NestedScrollView root contains two coordinate
 * input fields, a query button, a coordinate-system row with its label, a result card, a list and
 * a title. Both inflate overloads inflate the layout and hand the root to bind. bind resolves
 * eight child views one after another and stops at the first one that is absent, so a returned
 * binding has all of them. If a view is absent, bind throws a NullPointerException carrying that
 * view's resource name, and no binding is built.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class FragmentAddressQueryBinding {
  /**
   * Holds the view passed to bind; getRoot returns this same reference.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout coordinateSystem;

  @NonNull
  public final TextView coordinateSystemText;

  @NonNull
  public final TextInputEditText lat;

  @NonNull
  public final TextInputEditText lng;

  @NonNull
  public final MaterialButton query;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAddressQueryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout coordinateSystem, @NonNull TextView coordinateSystemText,
      @NonNull TextInputEditText lat, @NonNull TextInputEditText lng, @NonNull MaterialButton query,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView resultCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.coordinateSystem = coordinateSystem;
    this.coordinateSystemText = coordinateSystemText;
    this.lat = lat;
    this.lng = lng;
    this.query = query;
    this.recyclerView = recyclerView;
    this.resultCard = resultCard;
    this.title = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the result is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without the inflater attaching
    // anything. Attaching happens only through the addView call below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_address_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressQueryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Eight lookups follow in a fixed order; id is reassigned before each, so after a break it
      // names the view that failed. For example, if lat and recycler_view are both missing, only
      // lat is reported.
      id = R.id.coordinate_system;
      LinearLayout coordinateSystem = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (coordinateSystem == null) {
        break missingId;
      }

      id = R.id.coordinate_system_text;
      TextView coordinateSystemText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (coordinateSystemText == null) {
        break missingId;
      }

      id = R.id.lat;
      // The cast throws ClassCastException if the view under lat is not a TextInputEditText; a
      // wrong type is not treated as missing.
      TextInputEditText lat = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (lat == null) {
        break missingId;
      }

      id = R.id.lng;
      TextInputEditText lng = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (lng == null) {
        break missingId;
      }

      id = R.id.query;
      MaterialButton query = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (query == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_card;
      MaterialCardView resultCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The root cast fails with
      // ClassCastException if the layout's top view is not a NestedScrollView.
      return new FragmentAddressQueryBinding((NestedScrollView) rootView, coordinateSystem,
          coordinateSystemText, lat, lng, query, recyclerView, resultCard, title);
    }
    // Converts the failing id into its resource name so the exception message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
