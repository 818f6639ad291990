/*
 * Collects references to the views of the user registration layout, whose root is a
 * NestedScrollView rather than a LinearLayout. Both inflate methods create
 * R.layout.activity_user_register and end in bind. bind checks fourteen ids one after another and
 * reports the first absent one by resource name through a NullPointerException. Otherwise it
 * passes them with the root to the private constructor. Every field is final and non-null once
 * built, so callers need no null checks.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ActivityUserRegisterBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scrolling container, and bind's final cast
   * requires exactly that root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCheckBox agreementConfirmCheckBox;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText codeEditText;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextView codeSendView;

  @NonNull
  public final TextView lineTvw;

  @NonNull
  public final TextView notifyTvw;

  /**
   * Held as a plain View. bind does no cast for it, so any widget class under this id is accepted.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialCardView promptCard;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputLayout targetInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout userPasswordInputLayout;

  /**
   * Receives the root and fourteen children by position from bind. Three parameters are
   * TextInputLayout and three are TextView, so swapping two of them here or in that call would
   * still compile but bind the wrong views.
   */
  private ActivityUserRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCheckBox agreementConfirmCheckBox, @NonNull AppBarLayout appbar,
      @NonNull AppCompatEditText codeEditText, @NonNull TextInputLayout codeInputLayout,
      @NonNull TextView codeSendView, @NonNull TextView lineTvw, @NonNull TextView notifyTvw,
      @NonNull View placeholder, @NonNull MaterialProgressBar progressBar,
      @NonNull MaterialCardView promptCard, @NonNull MaterialButton registerButton,
      @NonNull TextInputLayout targetInputLayout, @NonNull Toolbar toolbar,
      @NonNull TextInputLayout userPasswordInputLayout) {
    this.rootView = rootView;
    this.agreementConfirmCheckBox = agreementConfirmCheckBox;
    this.appbar = appbar;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.codeSendView = codeSendView;
    this.lineTvw = lineTvw;
    this.notifyTvw = notifyTvw;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.promptCard = promptCard;
    this.registerButton = registerButton;
    this.targetInputLayout = targetInputLayout;
    this.toolbar = toolbar;
    this.userPasswordInputLayout = userPasswordInputLayout;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root, not the parent, goes to bind. Attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    // Lookups follow the field names alphabetically. With code_edit_text and progress_bar both
    // missing, the message names code_edit_text because it is tried first.
    missingId: {
      id = R.id.agreement_confirm_check_box;
      MaterialCheckBox agreementConfirmCheckBox = (MaterialCheckBox) AppUtils.findChildViewById(R.id.agreement_confirm_check_box, rootView);
      if (agreementConfirmCheckBox == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.code_edit_text;
      // code_edit_text must hold an AppCompatEditText or a subclass. Another class fails this cast
      // with a ClassCastException rather than the missing-view error.
      AppCompatEditText codeEditText = (AppCompatEditText) AppUtils.findChildViewById(R.id.code_edit_text, rootView);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = (TextInputLayout) AppUtils.findChildViewById(R.id.code_input_layout, rootView);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_send_view;
      TextView codeSendView = (TextView) AppUtils.findChildViewById(R.id.code_send_view, rootView);
      if (codeSendView == null) {
        break missingId;
      }

      id = R.id.line_tvw;
      TextView lineTvw = (TextView) AppUtils.findChildViewById(R.id.line_tvw, rootView);
      if (lineTvw == null) {
        break missingId;
      }

      id = R.id.notify_tvw;
      TextView notifyTvw = (TextView) AppUtils.findChildViewById(R.id.notify_tvw, rootView);
      if (notifyTvw == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // Without a cast only presence is checked, and the null test still makes a missing
      // placeholder fatal like any other view.
      View placeholder = AppUtils.findChildViewById(R.id.placeholder, rootView);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The widget under progress_bar must be the materialprogressbar library's
      // MaterialProgressBar or a subclass for this cast to pass.
      MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // prompt_card is the same id constant the user name settings binding reads. Each binding
      // resolves it against the root it was given.
      id = R.id.prompt_card;
      MaterialCardView promptCard = (MaterialCardView) AppUtils.findChildViewById(R.id.prompt_card, rootView);
      if (promptCard == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = (MaterialButton) AppUtils.findChildViewById(R.id.register_button, rootView);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.target_input_layout;
      TextInputLayout targetInputLayout = (TextInputLayout) AppUtils.findChildViewById(R.id.target_input_layout, rootView);
      if (targetInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_password_input_layout;
      TextInputLayout userPasswordInputLayout = (TextInputLayout) AppUtils.findChildViewById(R.id.user_password_input_layout, rootView);
      if (userPasswordInputLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups, so a root that is not a
      // NestedScrollView is reported last, as a ClassCastException.
      return new ActivityUserRegisterBinding((NestedScrollView) rootView, agreementConfirmCheckBox,
          appbar, codeEditText, codeInputLayout, codeSendView, lineTvw, notifyTvw, placeholder,
          progressBar, promptCard, registerButton, targetInputLayout, toolbar,
          userPasswordInputLayout);
    }
    // Reached only by a break, with id left on the view that was null. This gives a message such
    // as Missing required view with ID: package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
