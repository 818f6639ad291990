/*
 * Gathers the list_item_appmanager layout into one object whose root is a MaterialCardView,
 * holding five children: an icon, three text views and a plain view. The inflate overloads create
 * the layout and hand the root to bind. Bind resolves each child by id in a fixed order and builds
 * the instance only when all of them are found. If one is missing, it throws a
 * NullPointerException that names the first missing id.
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
 * Can only be built through bind, because the constructor is private; the fields are final and are
 * set once.
 */
public final class ListItemAppmanagerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appIconIvw;

  @NonNull
  public final TextView appNameTvw;

  @NonNull
  public final TextView appSizeTvw;

  @NonNull
  public final TextView appVerTvw;

  @NonNull
  public final View recyclerViewItemSelectedMask;

  /**
   * Stores views that bind has already checked; nothing here validates them.
   */
  private ListItemAppmanagerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appIconIvw, @NonNull TextView appNameTvw,
      @NonNull TextView appSizeTvw, @NonNull TextView appVerTvw,
      @NonNull View recyclerViewItemSelectedMask) {
    this.rootView = rootView;
    this.appIconIvw = appIconIvw;
    this.appNameTvw = appNameTvw;
    this.appSizeTvw = appSizeTvw;
    this.appVerTvw = appVerTvw;
    this.recyclerViewItemSelectedMask = recyclerViewItemSelectedMask;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the returned view is the layout root itself; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.list_item_appmanager, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppmanagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the exception.
    int id;
    // Lookups run in order: appIconIvw, app_name_tvw, appSizeTvw, app_ver_tvw, then
    // recyclerViewItemSelectedMask. If appSizeTvw and the mask were both absent, the error would
    // name appSizeTvw.
    missingId: {
      id = R.id.appIconIvw;
      AppCompatImageView appIconIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (appIconIvw == null) {
        break missingId;
      }

      id = R.id.app_name_tvw;
      TextView appNameTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (appNameTvw == null) {
        break missingId;
      }

      id = R.id.appSizeTvw;
      TextView appSizeTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (appSizeTvw == null) {
        break missingId;
      }

      id = R.id.app_ver_tvw;
      TextView appVerTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (appVerTvw == null) {
        break missingId;
      }

      id = R.id.recyclerViewItemSelectedMask;
      // Kept as a plain View with no cast, so any view type carrying this id is accepted.
      View recyclerViewItemSelectedMask = AppUtils.findChildViewById(id, rootView);
      if (recyclerViewItemSelectedMask == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MaterialCardView; any other root type throws a
      // ClassCastException here.
      return new ListItemAppmanagerBinding((MaterialCardView) rootView, appIconIvw, appNameTvw,
          appSizeTvw, appVerTvw, recyclerViewItemSelectedMask);
    }
    // Only a break reaches this point, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
