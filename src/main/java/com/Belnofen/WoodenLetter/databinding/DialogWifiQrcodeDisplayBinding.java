/*
 * Inflates the dialog_wifi_qrcode_display layout and binds its single RoundedImageView child under
 * a LinearLayout root. bind either returns the binding or throws a NullPointerException naming the
 * image id when that child is not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.makeramen.roundedimageview.RoundedImageView;

import util.ViewFinder;

public final class DialogWifiQrcodeDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  private DialogWifiQrcodeDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiQrcodeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiQrcodeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root by hand and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_wifi_qrcode_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiQrcodeDisplayBinding bind(@NonNull View rootView) {
    // Looks up the required child; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.image;
      // The child must be a RoundedImageView from the external rounded image view library or a
      // subclass, or the cast throws a ClassCastException.
      RoundedImageView image = (RoundedImageView) ViewFinder.findChild(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so only a LinearLayout root can be bound.
      return new DialogWifiQrcodeDisplayBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
