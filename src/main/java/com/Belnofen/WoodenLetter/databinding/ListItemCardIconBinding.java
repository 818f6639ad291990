/*
 * Binds the list_item_card_icon layout, whose MaterialCardView root serves both as the root and as
 * the card field, together with one image view named icon. The inflate overloads build the layout
 * and hand the root to bind. Bind casts the root, then looks up icon and throws with its id if the
 * lookup returns null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemCardIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same instance as rootView rather than a separate child view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  private ListItemCardIconBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the card root itself; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_card_icon, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardIconBinding bind(@NonNull View rootView) {
    // The root view is also bound as the card itself.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // The root cast above already runs, so a wrong root type fails before the icon lookup.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // The same view fills both the rootView and card slots.
      return new ListItemCardIconBinding((MaterialCardView) rootView, card, icon);
    }
    // With only one lookup in the block, the message always names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
