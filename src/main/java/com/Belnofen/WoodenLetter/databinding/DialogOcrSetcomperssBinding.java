/*
 * Gives typed access to the check box of the dialog_ocr_setcomperss layout. It exposes the root
 * LinearLayout twice, as getRoot() and as lly. bind looks up only check_view and throws a
 * NullPointerException naming it when it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogOcrSetcomperssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so either reference reaches one
   * view.
   */
  @NonNull
  public final LinearLayout lly;

  private DialogOcrSetcomperssBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkView, @NonNull LinearLayout lly) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.lly = lly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOcrSetcomperssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcrSetcomperssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_ocr_setcomperss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcrSetcomperssBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_view;
      CheckBox checkView = (CheckBox) AppUtils.findChildView(id, rootView);
      if (checkView == null) {
        break missingId;
      }

      // Not looked up by id; the root itself is used, so there is no missing-id case for it.
      LinearLayout lly = (LinearLayout) rootView;

      return new DialogOcrSetcomperssBinding((LinearLayout) rootView, checkView, lly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
