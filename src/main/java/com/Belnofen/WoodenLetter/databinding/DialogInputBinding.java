/*
 * Binds the dialog_input layout, a LinearLayout root with a TextInputLayout and a
 * TextInputEditText. The root itself is also exposed as linearLayout, so only two children are
 * searched by id. Both inflate overloads end in bind, which throws NullPointerException naming the
 * first missing child.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;

public final class DialogInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLy;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout inputLy, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLy = inputLy;
    this.linearLayout = linearLayout;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // edit_text is searched before input_ly, so if both are absent the error names edit_text.
      id = R.id.edit_text;
      TextInputEditText editText = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_ly;
      TextInputLayout inputLy = (TextInputLayout) AppUtils.findChildViewById(id, rootView);
      if (inputLy == null) {
        break missingId;
      }

      // No id lookup backs this field; the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException, not the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The same LinearLayout fills both the root slot and the linearLayout slot.
      return new DialogInputBinding(linearLayout, editText, inputLy, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
