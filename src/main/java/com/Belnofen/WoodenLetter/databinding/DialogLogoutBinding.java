/*
 * Binds the dialog_logout layout, a LinearLayout root with one MaterialButton. inflate creates the
 * root and passes it to bind. bind returns the holder, or throws NullPointerException naming the
 * button's id when that view is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class DialogLogoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, found under the id button.
   */
  @NonNull
  public final MaterialButton button;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      // The root is cast after the button lookup, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new DialogLogoutBinding((LinearLayout) rootView, button);
    }
    // With a single lookup, the error can only ever name the button id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
