/*
 * Binds the views of the activity_forget_password layout to typed final fields, so callers avoid
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. Bind looks
 * up twelve ids under the root, casts each result to its widget type, and passes them with the
 * root to the private constructor once all are found. A missing id stops bind with a
 * NullPointerException naming that resource, so an instance exists only when every field is
 * non-null. The root must be a LinearLayout because bind casts it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import views.ViewFinder;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which meets the
   * ViewBinding contract with the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. Bind calls the constructor
   * only after each lookup returned non-null, so the NonNull annotations hold for any instance.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextView codeSendView;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final TextView lineTvw;

  @NonNull
  public final TextInputEditText loginTargetEditText;

  @NonNull
  public final TextInputEditText passwordEdttxt;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextInputLayout targetInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout userPasswordInputLayout;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextInputEditText codeEditText,
      @NonNull TextInputLayout codeInputLayout, @NonNull TextView codeSendView,
      @NonNull MaterialButton completeBtn, @NonNull TextView lineTvw,
      @NonNull TextInputEditText loginTargetEditText, @NonNull TextInputEditText passwordEdttxt,
      @NonNull MaterialProgressBar progressBar, @NonNull TextInputLayout targetInputLayout,
      @NonNull Toolbar toolbar, @NonNull TextInputLayout userPasswordInputLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.codeSendView = codeSendView;
    this.completeBtn = completeBtn;
    this.lineTvw = lineTvw;
    this.loginTargetEditText = loginTargetEditText;
    this.passwordEdttxt = passwordEdttxt;
    this.progressBar = progressBar;
    this.targetInputLayout = targetInputLayout;
    this.toolbar = toolbar;
    this.userPasswordInputLayout = userPasswordInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can build layout params from the
    // parent without adding the view. Attaching is done by the next step instead, which lets bind
    // receive the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so the value at a break belongs to the step that
    // failed. Lookups run in the order written, so when several views are missing only the first
    // in this order is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.code_edit_text;
      TextInputEditText codeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_send_view;
      TextView codeSendView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (codeSendView == null) {
        break missingId;
      }

      id = R.id.complete_btn;
      MaterialButton completeBtn = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.line_tvw;
      TextView lineTvw = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (lineTvw == null) {
        break missingId;
      }

      id = R.id.login_target_edit_text;
      TextInputEditText loginTargetEditText = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
      if (loginTargetEditText == null) {
        break missingId;
      }

      id = R.id.password_edttxt;
      TextInputEditText passwordEdttxt = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
      if (passwordEdttxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = (MaterialProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.target_input_layout;
      TextInputLayout targetInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (targetInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_password_input_layout;
      TextInputLayout userPasswordInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (userPasswordInputLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, appbar, codeEditText,
          codeInputLayout, codeSendView, completeBtn, lineTvw, loginTargetEditText, passwordEdttxt,
          progressBar, targetInputLayout, toolbar, userPasswordInputLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/toolbar, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
