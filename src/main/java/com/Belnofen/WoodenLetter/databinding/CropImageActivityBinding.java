/*
 * Binds the crop_image_activity layout, whose LinearLayout root also serves as the crop image
 * root, plus a CropImageView and a Toolbar. bind casts the root first, then looks up the two
 * children in order and throws a NullPointerException naming the first missing one. Otherwise it
 * returns an instance in which rootView and cropImageRoot refer to the same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.util.AppUtils;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout cropImageRoot;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Toolbar cropToolbar;

  private CropImageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cropImageRoot, @NonNull CropImageView cropImageView,
      @NonNull Toolbar cropToolbar) {
    this.rootView = rootView;
    this.cropImageRoot = cropImageRoot;
    this.cropImageView = cropImageView;
    this.cropToolbar = cropToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than the inflater, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // The root layout doubles as the crop image root view
    LinearLayout cropImageRoot = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if both children exist.
    int id;
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = (CropImageView) AppUtils.findChildViewById(id, rootView);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.crop_toolbar;
      Toolbar cropToolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (cropToolbar == null) {
        break missingId;
      }

      // The root is passed twice because it fills both the rootView and cropImageRoot parameters.
      return new CropImageActivityBinding(cropImageRoot, cropImageRoot, cropImageView,
          cropToolbar);
    }
    // For example, this gives com.Belnofen.WoodenLetter:id/crop_toolbar when the toolbar lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
