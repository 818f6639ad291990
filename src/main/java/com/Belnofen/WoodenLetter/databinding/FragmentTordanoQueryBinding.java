/*
 * Wraps the fragment_tordano_query layout: an inflate overload creates the view tree and hands its
 * ConstraintLayout root to bind. bind resolves the button, card and list by ID, stores them on
 * success, and throws with the missing ID's resource name otherwise.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

/**
 * Direct references to the three views of fragment_tordano_query. An instance exists only when
 * every view was found.
 */
public final class FragmentTordanoQueryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView jikpediaCard;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTordanoQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView jikpediaCard,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.jikpediaCard = jikpediaCard;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the tree gets no parent layout params and is returned unattached.
   */
  @NonNull
  public static FragmentTordanoQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTordanoQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root even when a parent is supplied. The parent
    // still informs layout params, and the addView below does the attaching, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tordano_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTordanoQueryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, jikpedia_card, recycler_view; the first null breaks out to
    // the throw with id still set to that view's ID.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.jikpedia_card;
      MaterialCardView jikpediaCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (jikpediaCard == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTordanoQueryBinding((ConstraintLayout) rootView, button, jikpediaCard,
          recyclerView);
    }
    // Maps the numeric ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
