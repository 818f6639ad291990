/*
 * Binds one list_item_img_stag row: a FrameLayout root with an image listItemIvw and a plain View
 * recyclerViewItemSelectedMask. It has the same two children as the grid image binding, without
 * rippleVw. inflate inflates the layout and delegates to bind. bind resolves the image and then
 * the mask, returning the binding or throwing with the resource name of the first absent id.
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

public final class ListItemImgStagBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView listItemIvw;

  @NonNull
  public final View recyclerViewItemSelectedMask;

  private ListItemImgStagBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView listItemIvw, @NonNull View recyclerViewItemSelectedMask) {
    this.rootView = rootView;
    this.listItemIvw = listItemIvw;
    this.recyclerViewItemSelectedMask = recyclerViewItemSelectedMask;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImgStagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImgStagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.list_item_img_stag, parent, false);
    if (attachToParent) {
      // Runs only when requested; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImgStagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listItemIvw;
      AppCompatImageView listItemIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (listItemIvw == null) {
        break missingId;
      }

      id = R.id.recyclerViewItemSelectedMask;
      // The mask is stored uncast as a View, so any view class with this id satisfies the check.
      View recyclerViewItemSelectedMask = AppUtils.findChildViewById(id, rootView);
      if (recyclerViewItemSelectedMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a FrameLayout.
      return new ListItemImgStagBinding((FrameLayout) rootView, listItemIvw,
          recyclerViewItemSelectedMask);
    }
    // id is the id from the lookup that failed, either R.id.listItemIvw or
    // R.id.recyclerViewItemSelectedMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
