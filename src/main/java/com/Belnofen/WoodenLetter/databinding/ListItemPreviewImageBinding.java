/*
 * Binds the list_item_preview_image layout, a FrameLayout root holding one AppCompatImageView.
 * inflate passes the new root to bind. bind returns a binding when the image id is found and
 * otherwise throws naming that id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  private ListItemPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the FrameLayout root rather than the parent is what bind
    // receives.
    View root = inflater.inflate(R.layout.list_item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id equal to image.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ListItemPreviewImageBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
