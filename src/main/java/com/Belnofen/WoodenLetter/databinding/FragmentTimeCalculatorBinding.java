/*
 * Binds the views of a time-calculator screen layout to public fields for direct access. inflate
 * inflates the layout, optionally attaches it to a parent, and passes the root to bind. bind looks
 * up eight required children by id in order and builds the binding only when all are present.
 * Otherwise it throws an exception naming the first id not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import views.ViewLookup;

public final class FragmentTimeCalculatorBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView clear;

  @NonNull
  public final CardView delete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView zeroCard;

  /**
   * Only bind calls this constructor. Its argument order must match the call at the end of bind,
   * because fields sharing a type, such as the three CardViews, would silently swap if reordered.
   */
  private FragmentTimeCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView clear, @NonNull CardView delete,
      @NonNull RecyclerView recyclerView, @NonNull TextView time1, @NonNull TextView time2,
      @NonNull Toolbar toolbar, @NonNull CardView zeroCard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clear = clear;
    this.delete = delete;
    this.recyclerView = recyclerView;
    this.time1 = time1;
    this.time2 = time2;
    this.toolbar = toolbar;
    this.zeroCard = zeroCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static FragmentTimeCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the inflated view rather than the parent, so bind
    // searches the layout's own tree.
    View root = inflater.inflate(R.layout.fragment_time_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeCalculatorBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was just looked up and not found, so the message
    // names that view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewLookup.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      // For example, if appbar is found but clear is not, the block is left here with id equal to
      // R.id.clear. The later lookups never run.
      id = R.id.clear;
      CardView clear = (CardView) ViewLookup.findChildViewById(id, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.delete;
      CardView delete = (CardView) ViewLookup.findChildViewById(id, rootView);
      if (delete == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zero_card;
      CardView zeroCard = (CardView) ViewLookup.findChildViewById(id, rootView);
      if (zeroCard == null) {
        break missingId;
      }

      // Reached only when all eight views were found. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentTimeCalculatorBinding((ConstraintLayout) rootView, appbar, clear, delete,
          recyclerView, time1, time2, toolbar, zeroCard);
    }
    // getResourceName turns the failing id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
