/*
 * Wraps one inflated list-row view tree and exposes its image view and selection-mask view as
 * typed fields, so callers avoid repeated id lookups. The static inflate overloads build the tree
 * and hand it to bind. bind looks up each required child in a fixed order, fails on the first one
 * absent, and otherwise calls the private constructor, so instances exist only through these
 * factories. getRoot returns the top FrameLayout to use as the row's view.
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

public final class ListItemStagImgMultiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView listItemIvw;

  @NonNull
  public final View recyclerViewItemSelectedMask;

  private ListItemStagImgMultiBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView listItemIvw, @NonNull View recyclerViewItemSelectedMask) {
    this.rootView = rootView;
    this.listItemIvw = listItemIvw;
    this.recyclerViewItemSelectedMask = recyclerViewItemSelectedMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStagImgMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStagImgMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from it
    // without adding the view. Attaching is then done explicitly, so bind always receives the
    // inflated row itself.
    View root = inflater.inflate(R.layout.list_item_stag_img_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStagImgMultiBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the error path.
    // For example, if the image is found but the mask is not, id still holds the mask's id and the
    // message names it.
    missingId: {
      id = R.id.listItemIvw;
      AppCompatImageView listItemIvw = (AppCompatImageView) AppUtils.findChildViewById(R.id.listItemIvw, rootView);
      if (listItemIvw == null) {
        break missingId;
      }

      id = R.id.recyclerViewItemSelectedMask;
      View recyclerViewItemSelectedMask = AppUtils.findChildViewById(R.id.recyclerViewItemSelectedMask, rootView);
      if (recyclerViewItemSelectedMask == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ListItemStagImgMultiBinding((FrameLayout) rootView, listItemIvw,
          recyclerViewItemSelectedMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
