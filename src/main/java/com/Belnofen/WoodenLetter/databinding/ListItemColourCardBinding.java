/*
 * Binds the list_item_colour_card layout, a FrameLayout root holding two MaterialCardViews, four
 * AppCompatImageViews, a side bar, a split view and three texts. inflate creates the tree and
 * hands its root to bind, which resolves the ids one at a time in a fixed order. It builds the
 * holder only when every one is found, and a missing id ends binding with a NullPointerException
 * naming that id. The layout field is not looked up: it is the root itself, so it and getRoot
 * return the same FrameLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemColourCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cardFrost;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView color;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatImageView image;

  /**
   * This is the same object as rootView, because bind stores the root here instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final LinearLayout sideBar;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView subTitleTvw;

  @NonNull
  public final TextView title;

  private ListItemColourCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView cardFrost, @NonNull MaterialCardView cardView,
      @NonNull TextView color, @NonNull AppCompatImageView favorite,
      @NonNull AppCompatImageView image, @NonNull FrameLayout layout,
      @NonNull MaterialCardView parentCard, @NonNull AppCompatImageView share,
      @NonNull LinearLayout sideBar, @NonNull View split, @NonNull TextView subTitleTvw,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardFrost = cardFrost;
    this.cardView = cardView;
    this.color = color;
    this.favorite = favorite;
    this.image = image;
    this.layout = layout;
    this.parentCard = parentCard;
    this.share = share;
    this.sideBar = sideBar;
    this.split = split;
    this.subTitleTvw = subTitleTvw;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColourCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColourCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.list_item_colour_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColourCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in field order, from card_frost through title. If both favorite and title are
    // missing, the exception names favorite, because the block is left at the first null.
    missingId: {
      id = R.id.card_frost;
      AppCompatImageView cardFrost = AppUtils.findChildViewById(id, rootView);
      if (cardFrost == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = AppUtils.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.color;
      TextView color = AppUtils.findChildViewById(id, rootView);
      if (color == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageView favorite = AppUtils.findChildViewById(id, rootView);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // For layout there is no id check: the cast of the root replaces a lookup, and it throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      // At this point the id variable still holds R.id.image. It is updated before parent_card is
      // searched, so a missing parent_card is reported under its own name.
      id = R.id.parent_card;
      MaterialCardView parentCard = AppUtils.findChildViewById(id, rootView);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = AppUtils.findChildViewById(id, rootView);
      if (share == null) {
        break missingId;
      }

      id = R.id.side_bar;
      LinearLayout sideBar = AppUtils.findChildViewById(id, rootView);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.split;
      View split = AppUtils.findChildViewById(id, rootView);
      if (split == null) {
        break missingId;
      }

      id = R.id.sub_title_tvw;
      TextView subTitleTvw = AppUtils.findChildViewById(id, rootView);
      if (subTitleTvw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new ListItemColourCardBinding((FrameLayout) rootView, cardFrost, cardView, color,
          favorite, image, layout, parentCard, share, sideBar, split, subTitleTvw, title);
    }
    // This runs only after a break; getResourceName gives a package:type/name string, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
