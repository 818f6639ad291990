/*
 * Gives typed access to the two text views of the list_item_translate_favorites layout, original
 * and translation, under a LinearLayout root. Inflating passes the new root to bind, which looks
 * both views up by id and throws if either is absent, so a returned binding always holds both.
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

import app.util.AppUtils;

public final class ListItemTranslateFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView original;

  @NonNull
  public final TextView translation;

  private ListItemTranslateFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView original, @NonNull TextView translation) {
    this.rootView = rootView;
    this.original = original;
    this.translation = translation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, cast to LinearLayout, not either of the text views
    // inside it.
    return rootView;
  }

  @NonNull
  public static ListItemTranslateFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTranslateFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_translate_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTranslateFavoritesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run original then translation, so if both are missing the exception names
      // original.
      id = R.id.original;
      TextView original = (TextView) AppUtils.findChildViewById(R.id.original, rootView);
      if (original == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = (TextView) AppUtils.findChildViewById(R.id.translation, rootView);
      if (translation == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ListItemTranslateFavoritesBinding((LinearLayout) rootView, original, translation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
