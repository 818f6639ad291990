/*
 * Holds typed references for one list_item_grid_image row: a FrameLayout root, the image
 * listItemIvw, and two plain View children, recyclerViewItemSelectedMask and rippleVw. inflate
 * builds the row and hands it to bind. bind fetches the three children in order and stops at the
 * first absent one, throwing with that id's resource name. Callers read the public final fields
 * after binding, and getRoot returns the row itself for use as an item view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemGridImageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView listItemIvw;

  @NonNull
  public final View recyclerViewItemSelectedMask;

  @NonNull
  public final View rippleVw;

  private ListItemGridImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView listItemIvw, @NonNull View recyclerViewItemSelectedMask,
      @NonNull View rippleVw) {
    this.rootView = rootView;
    this.listItemIvw = listItemIvw;
    this.recyclerViewItemSelectedMask = recyclerViewItemSelectedMask;
    this.rippleVw = rippleVw;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_grid_image, parent, false);
    // addView runs only after inflation and only on request. With a null parent and true here, the
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGridImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listItemIvw;
      AppCompatImageView listItemIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (listItemIvw == null) {
        break missingId;
      }

      id = R.id.recyclerViewItemSelectedMask;
      // No cast is needed because the mask is kept as a plain View, so a child of any view type
      // with this id is accepted.
      View recyclerViewItemSelectedMask = AppUtils.findChildViewById(id, rootView);
      if (recyclerViewItemSelectedMask == null) {
        break missingId;
      }

      id = R.id.rippleVw;
      View rippleVw = AppUtils.findChildViewById(id, rootView);
      if (rippleVw == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is anything but a
      // FrameLayout.
      return new ListItemGridImageBinding((FrameLayout) rootView, listItemIvw,
          recyclerViewItemSelectedMask, rippleVw);
    }
    // getResourceName returns the full package:type/entry form, which is why the message carries
    // more than the bare entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
