/*
 * Binds the QR scan screen's layout to typed view fields. The inflate overloads build the view
 * tree from activity_qrcode_scan and pass its root to bind. Bind looks up the scanner view and the
 * select-image text view and stores them, with the root, in a holder whose fields never change.
 * Both entry points end in bind, so a layout without either view fails at once with an error
 * naming it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.budiyev.android.codescanner.CodeScannerView;

import app.util.AppUtils;

public final class ActivityQrcodeScanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final AppCompatTextView selectImage;

  private ActivityQrcodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeScannerView scannerView, @NonNull AppCompatTextView selectImage) {
    this.rootView = rootView;
    this.scannerView = scannerView;
    this.selectImage = selectImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params; attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw with id still holding the failed
    // lookup; if scanner_view is found but select_image is not, the message names select_image.
    missingId: {
      id = R.id.scanner_view;
      CodeScannerView scannerView = (CodeScannerView) AppUtils.findChildViewById(id, rootView);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.select_image;
      AppCompatTextView selectImage = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (selectImage == null) {
        break missingId;
      }

      return new ActivityQrcodeScanBinding((ConstraintLayout) rootView, scannerView, selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
