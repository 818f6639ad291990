/*
 * Gives typed access to the edit_text input field and the text view of the
 * dialog_save_random_string layout, under a LinearLayout root. inflate builds the view tree and
 * passes its root to bind. bind finds edit_text, then text, and returns the binding only when both
 * exist, throwing otherwise.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class DialogSaveRandomStringBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under edit_text in this layout must be a TextInputEditText or a subclass of it, or
   * the cast in bind fails.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView text;

  private DialogSaveRandomStringBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextView text) {
    this.rootView = rootView;
    this.editText = editText;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveRandomStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveRandomStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the root is added to it by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_random_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveRandomStringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      TextInputEditText editText = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      // Reached only after edit_text was found, so a missing text view is reported under its own
      // id.
      id = R.id.text;
      TextView text = (TextView) AppUtils.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSaveRandomStringBinding((LinearLayout) rootView, editText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
