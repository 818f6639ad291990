/*
 * Gives typed access to six views of dialog_set_email, under a ConstraintLayout root: two
 * TextInputEditText fields, two TextInputLayouts and two text views. The inflate overloads create
 * the layout and hand its root to bind. bind looks up each id in field order and throws on the
 * first one absent, so a binding it returns has every field set to a found view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;

public final class DialogSetEmailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText codeEditText;

  /**
   * This TextInputLayout and the TextInputEditText codeEditText are separate fields with separate
   * ids, and bind requires both.
   */
  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextView codeSendView;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView lineTvw;

  /**
   * The only TextInputEditText besides codeEditText; bind finds it under login_target_edit_text,
   * the last id checked.
   */
  @NonNull
  public final TextInputEditText loginTargetEditText;

  /**
   * Private, so bind is the only caller, and it passes views that have already been checked for
   * null.
   */
  private DialogSetEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText codeEditText, @NonNull TextInputLayout codeInputLayout,
      @NonNull TextView codeSendView, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView lineTvw, @NonNull TextInputEditText loginTargetEditText) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.codeSendView = codeSendView;
    this.emailInputLayout = emailInputLayout;
    this.lineTvw = lineTvw;
    this.loginTargetEditText = loginTargetEditText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; an attachToParent of true then calls parent.addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is code_edit_text, code_input_layout, code_send_view, email_input_layout,
      // line_tvw and then login_target_edit_text, and the first failure decides the reported id.
      id = R.id.code_edit_text;
      TextInputEditText codeEditText = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      // A view found under code_input_layout that is not a TextInputLayout throws
      // ClassCastException here, not the missing-view error.
      TextInputLayout codeInputLayout = (TextInputLayout) AppUtils.findChildViewById(id, rootView);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_send_view;
      TextView codeSendView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (codeSendView == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = (TextInputLayout) AppUtils.findChildViewById(id, rootView);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.line_tvw;
      TextView lineTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (lineTvw == null) {
        break missingId;
      }

      // Checked last, so with both this view and code_send_view missing, the error names
      // code_send_view.
      id = R.id.login_target_edit_text;
      TextInputEditText loginTargetEditText =
          (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (loginTargetEditText == null) {
        break missingId;
      }

      return new DialogSetEmailBinding((ConstraintLayout) rootView, codeEditText, codeInputLayout,
          codeSendView, emailInputLayout, lineTvw, loginTargetEditText);
    }
    // id still holds the failed lookup, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
