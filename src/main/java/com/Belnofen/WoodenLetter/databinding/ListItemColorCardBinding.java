/*
 * Binds the list_item_color_card layout, whose root is a CardView holding a summary and a title
 * MaterialTextView. bind reuses the root itself as the card field instead of looking it up. It
 * then resolves summary and title by id and throws, naming the first one that is missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textview.MaterialTextView;

import app.util.AppUtils;

public final class ListItemColorCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object that getRoot returns, because bind assigns the root view here.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialTextView summary;

  @NonNull
  public final MaterialTextView title;

  private ListItemColorCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull MaterialTextView summary, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_color_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColorCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The card is the root itself, so no lookup is needed. If the root is not a CardView, this
      // cast fails with ClassCastException rather than with the missing-id exception.
      CardView card = (CardView) rootView;

      // id is set before the lookup, so the message after the block names summary when that view
      // is absent.
      id = R.id.summary;
      MaterialTextView summary = AppUtils.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new ListItemColorCardBinding((CardView) rootView, card, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
