/*
 * Binds the list_item_ad_image resource: a ConstraintLayout root with two required children, one
 * kept as a plain View and one as an AppCompatImageView. inflate delegates to bind, which looks up
 * both by id and throws a NullPointerException naming the first one that is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * list_item_ad_image.xml
 */
public final class ListItemAdImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final AppCompatImageView image;

  private ListItemAdImageBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_ad_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdImageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // No cast here, so the view with id close may be any View subclass; only its presence is
      // checked.
      View close = AppUtils.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a ConstraintLayout for this cast to
      // pass.
      return new ListItemAdImageBinding((ConstraintLayout) rootView, close, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
