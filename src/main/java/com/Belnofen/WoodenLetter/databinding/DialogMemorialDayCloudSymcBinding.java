/*
 * Gives typed access to the two buttons of the dialog_memorial_day_cloud_symc layout. Both inflate
 * methods end in bind, which looks up each child by id and builds the object only when every
 * lookup returns non-null. Otherwise it throws a NullPointerException that names the missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class DialogMemorialDayCloudSymcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton cancel;

  private DialogMemorialDayCloudSymcBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialButton cancel) {
    this.rootView = rootView;
    this.button = button;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemorialDayCloudSymcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemorialDayCloudSymcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // without attaching it. So attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_memorial_day_cloud_symc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemorialDayCloudSymcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildView(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = (MaterialButton) AppUtils.findChildView(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      return new DialogMemorialDayCloudSymcBinding((FrameLayout) rootView, button, cancel);
    }
    // id still holds the lookup that failed. For example, if only cancel is absent, the message
    // ends with the full resource name of R.id.cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
