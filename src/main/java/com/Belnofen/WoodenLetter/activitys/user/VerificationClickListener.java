/*
 * Handles clicks for BindContactFragment, choosing the action by the type fixed at construction.
 * Both branches act only when the fragment's validateInput returns true. Type 0 then requires a
 * non-blank verification code, setting an error on the code layout and stopping if it is blank,
 * and otherwise launches sendVerificationCode as a coroutine. Any other type opens CaptchaActivity
 * for a result.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputLayout;

import app.text.StringUtils;

public final class VerificationClickListener implements View.OnClickListener {
   public final int type;
   public final BindContactFragment owner;

   public VerificationClickListener(BindContactFragment fragment, int i) {
      this.type = i;
      this.owner = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            BindContactFragment fragment = this.owner;
            if (fragment.validateInput()) {
               TextInputLayout codeLayout = fragment.getCodeInputLayout();
               // With no code layout the blank check is skipped and the send is still launched.
               if (codeLayout != null) {
                  EditText editText = codeLayout.getEditText();
                  if (StringUtils.isBlank(String.valueOf(editText != null ? editText.getText() : null))) {
                     TextInputLayout errorLayout = fragment.getCodeInputLayout();
                     if (errorLayout != null) {
                        errorLayout.setError(fragment.getString(R.string.prompt_verification_code_empty));
                     }
                     return;
                  }
               }
               // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
               // fragment's lifecycle is destroyed.
               kotlinx.coroutines.o0OO00O_2.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0,
                     (scope, continuation) -> SendVerificationCodeKt.sendVerificationCode(fragment, continuation), 3);
            }
            return;
         }
         default: {
            BindContactFragment fragment = this.owner;
            if (fragment.validateInput()) {
               Intent intent = new Intent();
               intent.setClass(fragment.requireContext(), CaptchaActivity.class);
               // The result comes back through the fragment's onActivityResult with request code
               // 114.
               fragment.startActivityForResult(intent, 114);
            }
            return;
         }
      }
   }
}
