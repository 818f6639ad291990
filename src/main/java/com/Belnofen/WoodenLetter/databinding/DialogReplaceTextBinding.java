/*
 * Binds the two text input fields of the dialog_replace_text layout, edit_text and target_edttxt,
 * under a LinearLayout root. Inflation goes through bind, which looks up edit_text first and
 * target_edttxt second. The binding is built only if both are present; otherwise bind throws with
 * the id of the first one missing.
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

import app.util.AppUtils;

public final class DialogReplaceTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputEditText targetEdttxt;

  /**
   * Both fields are set once here and never changed, so a binding keeps pointing at the views bind
   * found.
   */
  private DialogReplaceTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputEditText targetEdttxt) {
    this.rootView = rootView;
    this.editText = editText;
    this.targetEdttxt = targetEdttxt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_replace_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The same edit_text id is used in other bindings of this package; each lookup is given this
      // binding's own rootView.
      id = R.id.edit_text;
      TextInputEditText editText = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.target_edttxt;
      TextInputEditText targetEdttxt = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (targetEdttxt == null) {
        break missingId;
      }

      return new DialogReplaceTextBinding((LinearLayout) rootView, editText, targetEdttxt);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
