/*
 * Binds the list_item_card_button layout, whose MaterialCardView root is exposed both as the root
 * and as the card field, along with one text view. The inflate overloads create the layout and
 * call bind. Bind casts the root, finds the text child by id, and throws with that id if it is
 * missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemCardButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, so changes made through card show on the root.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView text;

  private ListItemCardButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView text) {
    this.rootView = rootView;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the card root, which bind casts directly.
    View root = inflater.inflate(R.layout.list_item_card_button, parent, false);
    // Needs a non-null parent when attaching, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardButtonBinding bind(@NonNull View rootView) {
    // The root view is also bound as the card itself.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // Because the cast above runs first, a root of the wrong type fails with a ClassCastException
    // before the text lookup is tried.
    missingId: {
      id = R.id.text;
      TextView text = (TextView) AppUtils.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // Root and card are passed as the same instance.
      return new ListItemCardButtonBinding((MaterialCardView) rootView, card, text);
    }
    // Reached only when the text child is missing, so the message always names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
