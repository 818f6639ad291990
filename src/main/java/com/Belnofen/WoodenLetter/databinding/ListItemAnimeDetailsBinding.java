/*
 * Binds the list_item_anime_details resource: a MaterialCardView root holding a RoundedImageView,
 * a RecyclerView and two TextViews, each exposed as a final field. The inflate overloads build the
 * tree and pass it to bind, which looks the children up by id in the order image, recycler_view,
 * subtitle, title. If any is absent, binding stops with a NullPointerException carrying its
 * resource name. Otherwise the private constructor stores all four views and the root.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.AppUtils;

/**
 * list_item_anime_details.xml
 */
public final class ListItemAnimeDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RoundedImageView image;

  /**
   * This binding sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListItemAnimeDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull RoundedImageView image, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnimeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; a true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.list_item_anime_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnimeDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if recycler_view is absent, image is found, id is left at R.id.recycler_view, and
    // subtitle and title are never looked up.
    missingId: {
      id = R.id.image;
      // The cast requires the view with id image to be a RoundedImageView or a subclass, otherwise
      // ClassCastException is thrown.
      RoundedImageView image = (RoundedImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new ListItemAnimeDetailsBinding((MaterialCardView) rootView, image, recyclerView,
          subtitle, title);
    }
    // The resource name, not the raw int, goes into the message so the failing view can be read
    // directly, for example a name ending in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
