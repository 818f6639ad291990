/*
 * Binds the list_products_card layout: a FrameLayout root holding a card and four text views for
 * subject, short description, price and original price. The inflate methods build the tree from
 * that layout and pass the root to bind. bind fetches each child by id in a fixed order and
 * returns a binding with all five set, or throws naming the first id it could not find. Here the
 * card is a child found by id, not the root.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListProductsCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView originalPrice;

  /**
   * Typed as AppCompatTextView rather than plain TextView, so the view with the price id must be
   * that class or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView subject;

  private ListProductsCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull TextView originalPrice, @NonNull AppCompatTextView price,
      @NonNull TextView shortDescription, @NonNull TextView subject) {
    this.rootView = rootView;
    this.card = card;
    this.originalPrice = originalPrice;
    this.price = price;
    this.shortDescription = shortDescription;
    this.subject = subject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; attaching happens on the next
    // lines, so the method still gets the inflated root back.
    View root = inflater.inflate(R.layout.list_products_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that, at a break, it holds exactly the id that failed.
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) AppUtils.findChildViewById(R.id.card, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = (TextView) AppUtils.findChildViewById(R.id.original_price, rootView);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = (AppCompatTextView) AppUtils.findChildViewById(R.id.price, rootView);
      if (price == null) {
        break missingId;
      }

      id = R.id.short_description;
      TextView shortDescription = (TextView) AppUtils.findChildViewById(R.id.short_description, rootView);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) AppUtils.findChildViewById(R.id.subject, rootView);
      if (subject == null) {
        break missingId;
      }

      // All five lookups must succeed to reach this line, and the FrameLayout cast of the root
      // happens only now.
      return new ListProductsCardBinding((FrameLayout) rootView, card, originalPrice, price,
          shortDescription, subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with original_price absent: card is found, id becomes R.id.original_price, that
    // lookup yields null, and the message ends with the resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
