/*
 * Gives typed access to the two buttons and the from and to text views of the dialog_ocr_translate
 * layout. Both inflate methods end in bind, which looks up the four ids in field order. It either
 * builds the object with all of them or throws a NullPointerException naming the first id that
 * returned null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class DialogOcrTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView to;

  @NonNull
  public final MaterialButton toggle;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private DialogOcrTranslateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView from, @NonNull TextView to, @NonNull MaterialButton toggle) {
    this.rootView = rootView;
    this.button = button;
    this.from = from;
    this.to = to;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOcrTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcrTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ocr_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcrTranslateBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order button, from, to, toggle. If from and toggle are both absent,
    // the message names from, because the first break ends the block.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildView(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = (TextView) AppUtils.findChildView(id, rootView);
      if (from == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = (TextView) AppUtils.findChildView(id, rootView);
      if (to == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButton toggle = (MaterialButton) AppUtils.findChildView(id, rootView);
      if (toggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOcrTranslateBinding((LinearLayout) rootView, button, from, to, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
