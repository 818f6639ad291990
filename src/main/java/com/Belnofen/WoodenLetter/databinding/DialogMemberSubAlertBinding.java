/*
 * View binding for the dialog_member_sub_alert layout, holding a FrameLayout root with a button
 * and a close image. inflate builds the layout and passes it to bind, which finds both children by
 * id. The first one missing causes a NullPointerException naming its resource id.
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
import androidx.viewbinding.ViewBindings;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMemberSubAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView close;

  private DialogMemberSubAlertBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView close) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberSubAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberSubAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens below, only when requested,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_member_sub_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberSubAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before close, so if both are missing the error names the button.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogMemberSubAlertBinding((FrameLayout) rootView, button, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
