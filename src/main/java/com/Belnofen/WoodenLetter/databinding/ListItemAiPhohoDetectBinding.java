/*
 * Binds the list_item_ai_phoho_detect resource, rooted at a MaterialCardView, to an object holding
 * one AppCompatImageView and two TextViews. Both inflate overloads end in bind, which resolves the
 * three children by id in the order icon, tag_vw, title. The first absent one aborts binding with
 * its resource name in a NullPointerException, so every field of a returned binding is set.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

/**
 * list_item_ai_phoho_detect.xml
 */
public final class ListItemAiPhohoDetectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView tagVw;

  @NonNull
  public final TextView title;

  private ListItemAiPhohoDetectBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView tagVw, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tagVw = tagVw;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAiPhohoDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAiPhohoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits parent to supplying layout params. When attachToParent is true the root
    // is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_ai_phoho_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAiPhohoDetectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if only title is missing, icon and tag_vw are found, id is R.id.title at the break,
    // and the message names id/title.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tag_vw;
      TextView tagVw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tagVw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, the type getRoot promises, or the cast throws.
      return new ListItemAiPhohoDetectBinding((MaterialCardView) rootView, icon, tagVw, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
