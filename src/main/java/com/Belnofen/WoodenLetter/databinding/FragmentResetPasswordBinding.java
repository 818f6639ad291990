/*
 * Binds the password-reset layout's confirm button, title and three text inputs to fields of a
 * single object. Inflation goes through inflate, which then calls bind; bind can also be called on
 * a root that already exists. bind checks the five views in order and throws with the missing
 * view's resource name if any lookup returns null. The root is a LinearLayout, exposed by getRoot.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class FragmentResetPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputEditText newPasswordConfirmEdttxt;

  @NonNull
  public final TextInputEditText newPasswordEdttxt;

  @NonNull
  public final TextInputEditText oldPasswordEdttxt;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so each field is non-null whenever an instance exists.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton,
      @NonNull TextInputEditText newPasswordConfirmEdttxt,
      @NonNull TextInputEditText newPasswordEdttxt,
      @NonNull TextInputEditText oldPasswordEdttxt, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.newPasswordConfirmEdttxt = newPasswordConfirmEdttxt;
    this.newPasswordEdttxt = newPasswordEdttxt;
    this.oldPasswordEdttxt = oldPasswordEdttxt;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater size the root from the container's layout
    // params and still return the root. The manual addView below attaches it on request.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup exits this block by break, so the constructor runs only when all five
    // views are present. The first absent view in this order is the one reported.
    missingId: {
      id = R.id.confirm_button;
      // No explicit cast is written in this method, so the helper's declared return type must be
      // assignable to each of these view types for the code to compile.
      MaterialButton confirmButton = AppUtils.findChildViewById(id, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.new_password_confirm_edttxt;
      TextInputEditText newPasswordConfirmEdttxt = AppUtils.findChildViewById(id, rootView);
      if (newPasswordConfirmEdttxt == null) {
        break missingId;
      }

      id = R.id.new_password_edttxt;
      TextInputEditText newPasswordEdttxt = AppUtils.findChildViewById(id, rootView);
      if (newPasswordEdttxt == null) {
        break missingId;
      }

      id = R.id.old_password_edttxt;
      TextInputEditText oldPasswordEdttxt = AppUtils.findChildViewById(id, rootView);
      if (oldPasswordEdttxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, confirmButton,
          newPasswordConfirmEdttxt, newPasswordEdttxt, oldPasswordEdttxt, title);
    }
    // Converts the failing id to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
