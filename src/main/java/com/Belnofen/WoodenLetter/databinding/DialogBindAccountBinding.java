/*
 * Binds the account-binding dialog, which has two AppCompatEditText fields (login target and
 * password) and two TextInputLayout wrappers under a ConstraintLayout root. inflate produces the
 * view tree and passes it to bind; bind fetches the four children in the order the fields are
 * declared and builds the binding only if none is null. On the first null it stops and throws,
 * with that view's resource name in the message. The edit texts and the input layouts are exposed
 * as separate fields, so callers reach the text through the edit texts and the hint or error
 * display through the layouts.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;

public final class DialogBindAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText loginTargetEditText;

  @NonNull
  public final AppCompatEditText passwordEdttxt;

  @NonNull
  public final TextInputLayout targetInputLayout;

  @NonNull
  public final TextInputLayout userPasswordInputLayout;

  /**
   * Private so that the non-null contract on each field is backed by bind's checks.
   */
  private DialogBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText loginTargetEditText, @NonNull AppCompatEditText passwordEdttxt,
      @NonNull TextInputLayout targetInputLayout,
      @NonNull TextInputLayout userPasswordInputLayout) {
    this.rootView = rootView;
    this.loginTargetEditText = loginTargetEditText;
    this.passwordEdttxt = passwordEdttxt;
    this.targetInputLayout = targetInputLayout;
    this.userPasswordInputLayout = userPasswordInputLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit texts are checked before their layouts; when one edit text and its layout are
      // both absent, the error names the edit text.
      id = R.id.login_target_edit_text;
      AppCompatEditText loginTargetEditText = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (loginTargetEditText == null) {
        break missingId;
      }

      id = R.id.password_edttxt;
      AppCompatEditText passwordEdttxt = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (passwordEdttxt == null) {
        break missingId;
      }

      id = R.id.target_input_layout;
      TextInputLayout targetInputLayout = (TextInputLayout) AppUtils.findChildViewById(id, rootView);
      if (targetInputLayout == null) {
        break missingId;
      }

      id = R.id.user_password_input_layout;
      TextInputLayout userPasswordInputLayout = (TextInputLayout) AppUtils.findChildViewById(id, rootView);
      if (userPasswordInputLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new DialogBindAccountBinding((ConstraintLayout) rootView, loginTargetEditText,
          passwordEdttxt, targetInputLayout, userPasswordInputLayout);
    }
    // id holds the id of the lookup that returned null, for example ":id/password_edttxt" at the
    // end of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
